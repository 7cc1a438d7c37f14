package cn.pc.live.response;

/**
 * 云直播接口响应信息基础类
 * 
 *
 */
public interface LiveResponse {

	/**
	 * 解析响应信息后，填充对象实例
	 * 
	 * @param rawResponse 响应信息原始内容
	 */
	void fillInstance(String rawResponse);
	
	/**
	 * 请求处理是否发生错误
	 * 
	 * @return 处理是否发生错误
	 */
	boolean hasError();
	
	/**
	 * 请求处理发生的错误信息
	 * 
	 * @return 错误信息
	 */
	String errorInfo();
}
