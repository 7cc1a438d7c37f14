package cn.pc.live.model.room;

/**
 * Pairs a room id with a created flag; created is false when the room already existed.
 */
public class RoomCreateData {

    private String roomId;
    private boolean created;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

}
