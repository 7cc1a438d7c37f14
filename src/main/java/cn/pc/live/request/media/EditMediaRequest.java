/*
 * Describes a POST that sends a JSON body listing one or more media files to edit, each with
 * optional time offsets. The constructor rejects a missing or empty list up front, so entity()
 * always has at least one file to write. There is no query and no headers, and the reply is parsed
 * as EditMediaResponse.
 */
package cn.pc.live.request.media;

import cn.pc.live.http.HttpHeader;
import cn.pc.live.http.JsonEntity;
import cn.pc.live.http.Query;
import cn.pc.live.http.RequestEntity;
import cn.pc.live.model.media.MediaEditInfo;
import cn.pc.live.request.LiveRequest;
import cn.pc.live.response.media.EditMediaResponse;
import cn.pc.live.util.JacksonUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class EditMediaRequest implements LiveRequest<EditMediaResponse> {

    private final String appName;
    private final MediaEditInfo[] medias;

    public EditMediaRequest(String appName, MediaEditInfo... medias) {
        // Checking in the constructor makes a bad call fail at creation rather than when the
        // request is sent.
        if (null == medias || 0 == medias.length) {
            throw new IllegalArgumentException("parameter 'medias' is required");
        }

        this.appName = appName;
        this.medias = medias;
    }

    @Override
    public String uri() {
        return "/media/editMedia";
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
        ObjectNode obj = JacksonUtils.newObject()
                .put("appName", appName);

        // withArray creates the "files" array on the first pass and returns that same array
        // afterwards, so each media is appended to one shared list. With two medias the body is
        // {"appName":...,"files":[{...},{...}]}. A null offset is written as a JSON null.
        for (MediaEditInfo info : medias) {
            obj.withArray("files").add(JacksonUtils.newObject()
                    .put("fileId", info.getFileId())
                    .put("startTimeOffset", info.getStartTimeOffset())
                    .put("endTimeOffset", info.getEndTimeOffset()));
        }

        // The tree is serialized into one string before sending, so later changes to the media
        // objects can't alter a body that has already been built.
        JsonEntity entity = new JsonEntity();
        entity.setBody(JacksonUtils.toJSONString(obj));
        return entity;
    }

    @Override
    public Class<EditMediaResponse> getResponseClass() {
        return EditMediaResponse.class;
    }
}
