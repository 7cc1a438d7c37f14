/*
 * Bundles the editable fields of a play; the same object is sent both to create a play and to
 * update one, and its setters do no checks.
 */
package cn.pc.live.model.play;

/**
 * What a play shows; expectedStartTime is in milliseconds since the epoch, null when unset.
 */
public class PlayContext {

    private String title;
    private String description;
    private String cover;
    /**
     * Boxed Long so an unset time stays null rather than 0. In the tests a time an hour past gives
     * status 1, and one an hour ahead gives status 0.
     */
    private Long expectedStartTime;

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

}
