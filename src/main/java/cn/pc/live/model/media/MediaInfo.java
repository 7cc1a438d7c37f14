/*
 * Describes one media file in a Media page; fileId is what edit requests name, and mediaUrl is the
 * file's address.
 */
package cn.pc.live.model.media;

import java.util.Date;

/**
 * A recorded media file of a stream.
 */
public class MediaInfo {

    private String fileId;
    private String streamName;
    private String mediaUrl;
    /**
     * The tests compare getTime() of this value with the local clock, allowing five seconds either
     * way.
     */
    private Date createTime;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
