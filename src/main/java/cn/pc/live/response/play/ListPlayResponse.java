package cn.pc.live.response.play;

import cn.pc.live.model.Page;
import cn.pc.live.model.play.PlayInfo;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云点播节目单列表查询响应信息类
 * 
 *
 */
public class ListPlayResponse extends AbstractLiveResponse<Page<PlayInfo>> {

}
