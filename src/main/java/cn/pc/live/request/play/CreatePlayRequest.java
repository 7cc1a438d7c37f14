/*
 * Describes a POST to /play/create whose form body carries a room id plus the title, description,
 * cover and expected start time read from a PlayContext. The LiveRequest methods expose the
 * address, verb, query, header and body separately, and getResponseClass names CreatePlayResponse
 * as the type tied to this request.
 */
package cn.pc.live.request.play;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.model.play.PlayContext;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.play.CreatePlayResponse;
import cn.pc.live.util.StringUtil;

/**
 * 创建直播间请求
 *
 */
public class CreatePlayRequest implements LiveRequest<CreatePlayResponse> {
    /**
     * The room the new play is created under, sent unchanged as the roomId form field.
     */
    private final String roomId;
    private final PlayContext context;

    public CreatePlayRequest(String roomId, PlayContext context) {
        this.roomId = roomId;
        this.context = context;
    }

    @Override
    public String uri() {
        return "/play/create";
    }

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public Query query() {
        return null;
    }

    @Override
    public HttpHeader header() {
        return null;
    }

    @Override
    public RequestEntity entity() {
        // The context is read only here, so a null context passed to the constructor fails with a
        // NullPointerException at this point rather than at construction.
        DefaultFormEntity entity = new DefaultFormEntity();
        entity.add("roomId", roomId);
        entity.add("title", context.getTitle());
        entity.add("description", context.getDescription());
        entity.add("cover", context.getCover());
        // The start time goes through StringUtil.toString, unlike the other fields, which are
        // added as they are returned.
        entity.add("expectedStartTime", StringUtil.toString(context.getExpectedStartTime()));
        return entity;
    }

    @Override
    public Class<CreatePlayResponse> getResponseClass() {
        return CreatePlayResponse.class;
    }

}
