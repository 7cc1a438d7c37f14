package cn.pc.live.response.play;

import cn.pc.live.model.play.PlayCreateData;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云直播创建节目单响应信息类
 * 
 *
 */
public class CreatePlayResponse extends AbstractLiveResponse<PlayCreateData> {

}
