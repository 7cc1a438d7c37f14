/*
 * Describes a POST to /stream/dropStream that removes the stream named by an application name and
 * a stream name. The pair is sent as form fields, there is no query or header, and the reply is a
 * VoidResponse with no payload.
 */
package cn.pc.live.request.stream;

import cn.pc.live.http.DefaultFormEntity;
import cn.pc.live.http.FormEntity;
import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.VoidResponse;

/**
 * 流删除请求
 *
 */
public class DropStreamRequest implements LiveRequest<VoidResponse> {

    /**
     * Together with streamName, this names the stream; the forbid and resume requests use the same
     * pair.
     */
    private final String appName;
    private final String streamName;

    public DropStreamRequest(String appName, String streamName) {
        this.appName = appName;
        this.streamName = streamName;
    }

    @Override
    public String uri() {
        return "/stream/dropStream";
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
        // Declared as the FormEntity interface, while the play requests declare DefaultFormEntity;
        // the object built is a DefaultFormEntity either way.
        FormEntity entity = new DefaultFormEntity();
        entity.add("appName", appName);
        entity.add("streamName", streamName);
        return entity;
    }

    @Override
    public Class<VoidResponse> getResponseClass() {
        return VoidResponse.class;
    }
}
