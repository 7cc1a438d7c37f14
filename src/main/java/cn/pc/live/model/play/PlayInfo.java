/*
 * Holds a play as list and info calls return it: the PlayContext fields plus the id, room, status
 * and replay address that the back end sets.
 */
package cn.pc.live.model.play;

/**
 * A play as the back end keeps it. status: 0 not started, 1 started, 2 replay available.
 */
public class PlayInfo {

    /**
     * The tests see 1 for the first play created and 2 for the second.
     */
    private long playId;
    private String roomId;
    private String title;
    private String description;
    private String cover;
    private Long expectedStartTime;
    /**
     * The tests see 2 once a replay URL is set, even for a play whose expectedStartTime is null.
     */
    private int status;
    /**
     * Null until an UpdateReplayRequest sets it; the same URL then also shows up as a media file
     * of the play.
     */
    private String replayUrl;

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getExpectedStartTime() {
        return expectedStartTime;
    }

    public void setExpectedStartTime(Long expectedStartTime) {
        this.expectedStartTime = expectedStartTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

}
