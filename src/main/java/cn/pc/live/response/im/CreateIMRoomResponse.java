package cn.pc.live.response.im;

import cn.pc.live.model.im.IMRoom;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云直播创建聊天室响应信息类
 * 
 *
 */
public class CreateIMRoomResponse extends AbstractLiveResponse<IMRoom> {

}
