package cn.pc.live.response.media;

import cn.pc.live.model.Task;
import cn.pc.live.response.AbstractLiveResponse;

/**
 * 云发布编辑节目单信息响应类
 * 
 *
 */
public class EditMediaResponse extends AbstractLiveResponse<Task> {

}
