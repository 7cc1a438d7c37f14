package cn.pc.live.response.play;

import cn.pc.live.model.play.PlayInfo;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云点播节目单信息查询响应信息类
 * 
 *
 */
public class PlayInfoResponse extends AbstractLiveResponse<PlayInfo> {

}
