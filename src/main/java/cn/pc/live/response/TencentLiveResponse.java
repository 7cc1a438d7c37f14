/*
 * Parses replies in two passes. The whole JSON first fills the envelope through the shared mapper.
 * The "data" node is then converted again with a copied mapper that expects upper-camel-case names
 * and yyyy-MM-dd HH:mm:ss dates.
 */
package cn.pc.live.response;

import cn.pc.live.util.JacksonUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;

/**
 * 腾讯云直播接口基础同步效应信息类
 * 
 *
 * @param <T>
 */
public abstract class TencentLiveResponse<T> extends AbstractLiveResponse<T> {

	@SuppressWarnings("unchecked")
	public void fillInstance(String rawResponse) {
		JsonNode json = JacksonUtils.toJSON(rawResponse);
		this.response = JacksonUtils.convertValue(json, this.getClass());
		// A copy, so the naming and date settings stay out of the shared mapper.
		ObjectMapper mapper = JacksonUtils.objectMapper();
		mapper.setPropertyNamingStrategy(PropertyNamingStrategy.UPPER_CAMEL_CASE);
		mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
		// The cast holds only when the runtime class directly extends this class with a concrete
		// argument, e.g. Media for SearchMediaResponse.
		ParameterizedType type = (ParameterizedType)this.getClass().getGenericSuperclass();
		this.response.setData(mapper.convertValue(json.path("data"), (Class<T>)type.getActualTypeArguments()[0]));
	}
}
