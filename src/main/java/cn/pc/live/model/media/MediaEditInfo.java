/*
 * Immutable description of one media file to edit: a file id plus optional start and end offsets.
 * The offsets are boxed Floats so that null can stand for "not given". The one-argument
 * constructor delegates with both offsets null.
 */
package cn.pc.live.model.media;

public class MediaEditInfo {

    private final String fileId;
    private final Float startTimeOffset;
    private final Float endTimeOffset;

    public MediaEditInfo(String fileId) {
        this(fileId, null, null);
    }

    public MediaEditInfo(String fileId, Float startTimeOffset, Float endTimeOffset) {
        this.fileId = fileId;
        this.startTimeOffset = startTimeOffset;
        this.endTimeOffset = endTimeOffset;
    }

    public String getFileId() {
        return fileId;
    }

    public Float getStartTimeOffset() {
        return startTimeOffset;
    }

    public Float getEndTimeOffset() {
        return endTimeOffset;
    }
}
