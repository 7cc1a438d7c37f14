package cn.pc.live.response;

/**
 * 空响应信息类
 * 
 *
 */
public class VoidResponse extends AbstractLiveResponse<Void> {

}
