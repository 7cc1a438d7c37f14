/*
 * Describes a POST to /play/update that rewrites an existing play's details. The form body repeats
 * the field set used when creating a play, but names the target by its numeric playId instead of a
 * room id. The reply carries no data and is typed as VoidResponse.
 */
package cn.pc.live.request.play;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.model.play.PlayContext;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.VoidResponse;
import cn.pc.live.util.StringUtil;

/**
 * Each update sends title, description, cover and start time together, all taken from one
 * PlayContext.
 */
public class UpdatePlayRequest implements LiveRequest<VoidResponse> {
    private final long playId;
    private final PlayContext context;

    public UpdatePlayRequest(long playId, PlayContext context) {
        this.playId = playId;
        this.context = context;
    }

    @Override
    public String uri() {
        return "/play/update";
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
        // The play id is turned into text by concatenation, while the start time goes through
        // StringUtil.toString, the same way CreatePlayRequest handles it.
        DefaultFormEntity entity = new DefaultFormEntity();
        entity.add("playId", playId + "");
        entity.add("title", context.getTitle());
        entity.add("description", context.getDescription());
        entity.add("cover", context.getCover());
        entity.add("expectedStartTime", StringUtil.toString(context.getExpectedStartTime()));
        return entity;
    }


    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }

}
