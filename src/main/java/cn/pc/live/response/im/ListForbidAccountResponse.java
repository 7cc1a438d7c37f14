package cn.pc.live.response.im;

import cn.pc.live.model.im.ForbidAccount;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云直播获取被禁用账户列表响应信息类
 * 
 *
 */
public class ListForbidAccountResponse extends AbstractLiveResponse<ForbidAccount> {

}
