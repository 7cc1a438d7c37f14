package cn.pc.live.response.stream;

import cn.pc.live.model.stream.ForbidStreams;
import cn.pc.live.response.TencentLiveResponse;

/**
 * 云直播直播流分页拉取接口响应信息类
 * 
 *
 */
public class ListForbidStreamResponse extends TencentLiveResponse<ForbidStreams> {

}
