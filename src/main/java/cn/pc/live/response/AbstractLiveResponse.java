/*
 * Holds the common envelope of a live-service reply: code, message, request id, timestamp and a
 * typed data payload. fillInstance parses the raw JSON into a fresh instance of the concrete
 * subclass, while the getters, hasError and errorInfo read that inner instance, so fillInstance
 * must run first.
 */
package cn.pc.live.response;

import cn.pc.live.util.JacksonUtils;

/**
 * 云直播接口基础响应信息类
 * 
 *
 * @param <T>
 */
public abstract class AbstractLiveResponse<T> implements LiveResponse {

	/**
	 * Parsed instance built by fillInstance; null until then.
	 */
	protected AbstractLiveResponse<T> response;

	private int code;

	private String message;

	private String requestId;

	private String timestamp;

	private T data;
	
	@SuppressWarnings("unchecked")
	@Override
	public void fillInstance(String rawResponse) {
		// Passing the runtime subclass lets Jackson bind data to the type argument it fixes, e.g.
		// IMRoom for CreateIMRoomResponse.
		response = JacksonUtils.convertValue(rawResponse, this.getClass());
	}

	@Override
	public boolean hasError() {
		// Only 200 counts as success.
		return response.code != 200;
	}

	@Override
	public String errorInfo() {
		return hasError() ? response.message : "";
	}

	/**
	 * Setters write this object's own fields; Jackson calls them while building the parsed
	 * instance.
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setData(T data) {
		this.data = data;
	}

	public int getCode() {
		return response.code;
	}

	public String getMessage() {
		return response.message;
	}

	public String getRequestId() {
		return response.requestId;
	}

	public String getTimestamp() {
		return response.timestamp;
	}

	public T getData() {
		return response.data;
	}
}
