/*
 * Mutable result holder pairing a numeric play id with a flag saying whether a play was created.
 * The defaults are zero and false until set.
 */
package cn.pc.live.model.play;

public class PlayCreateData {

    private long playId;
    private boolean created;

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

}
