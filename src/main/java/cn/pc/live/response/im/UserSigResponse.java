package cn.pc.live.response.im;

import cn.pc.live.model.im.UserSig;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云直播获取用户签名响应信息类
 * 
 *
 */
public class UserSigResponse extends AbstractLiveResponse<UserSig> {

}
