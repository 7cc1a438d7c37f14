/*
 * Describes a POST to /stream/forbidStream that blocks a stream, with an optional reason and an
 * optional resume time. The four constructors cover the combinations, and each of them funnels
 * into the four-argument one, passing null for whatever is left out. The entity method then writes
 * all four fields on every call.
 */
package cn.pc.live.request.stream;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.FormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.VoidResponse;
import cn.pc.live.util.StringUtil;

/**
 * 流禁用请求
 *
 */
public class ForbidStreamRequest implements LiveRequest<VoidResponse> {

    private final String appName;
    private final String streamName;
    private final String reason;
    /**
     * Boxed Long so that null can mean no resume time was given.
     */
    private final Long resumeTime;

    public ForbidStreamRequest(String appName, String streamName) {
        this(appName, streamName, null, null);
    }

    /**
     * This overload and the String one differ only in the type of the third parameter, so a bare
     * null third argument is ambiguous at compile time and callers must cast it.
     */
    public ForbidStreamRequest(String appName, String streamName, Long resumeTime) {
        this(appName, streamName, null, resumeTime);
    }

    public ForbidStreamRequest(String appName, String streamName, String reason) {
        this(appName, streamName, reason, null);
    }

    public ForbidStreamRequest(String appName, String streamName, String reason, Long resumeTime) {
        this.appName = appName;
        this.streamName = streamName;
        this.reason = reason;
        this.resumeTime = resumeTime;
    }

    @Override
    public String uri() {
        return "/stream/forbidStream";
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
        FormEntity entity = new DefaultFormEntity();
        entity.add("appName", appName);
        entity.add("streamName", streamName);
        // The reason and resumeTime fields are added even when null; resumeTime passes through
        // StringUtil.toString first.
        entity.add("reason", reason);
        entity.add("resumeTime", StringUtil.toString(resumeTime));
        return entity;
    }

    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }
}
