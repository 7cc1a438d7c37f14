package cn.pc.live.response.media;

import cn.pc.live.model.media.Media;
import cn.pc.live.response.TencentLiveResponse;

/**
 * 云直播 获取当前节目单列表响应信息类
 * 
 *
 */
public class SearchMediaResponse extends TencentLiveResponse<Media> {

}
