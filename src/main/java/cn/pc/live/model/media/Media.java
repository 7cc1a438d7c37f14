package cn.pc.live.model.media;

import java.util.List;

/**
 * One page of media files and the total count; read with upper camel case keys.
 */
public class Media {

    private int totalCount;
    private List<MediaInfo> mediaInfoSet;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MediaInfo> getMediaInfoSet() {
        return mediaInfoSet;
    }

    public void setMediaInfoSet(List<MediaInfo> mediaInfoSet) {
        this.mediaInfoSet = mediaInfoSet;
    }

}
