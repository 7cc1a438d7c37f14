package cn.pc.live.response.room;

import cn.pc.live.model.room.RoomCreateData;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云直播创建直播房间响应信息类
 * 
 *
 */
public class CreateRoomResponse extends AbstractLiveResponse<RoomCreateData> {

}
