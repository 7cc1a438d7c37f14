package cn.pc.live.model.im;

/**
 * The id of a created IM room.
 */
public class IMRoom {

    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
