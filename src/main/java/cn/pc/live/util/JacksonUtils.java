/*
 * Wraps one shared, preconfigured ObjectMapper for parsing strings to trees, serialising objects
 * and converting between trees and typed objects. Strings are always parsed to a tree first, and
 * parse or write failures surface as JacksonException. When serialising, nulls are replaced by
 * empty values chosen from the owning property's getter type.
 */
package cn.pc.live.util;

import cn.pc.live.exception.JacksonException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * Jackson 工具类
 * 
 *
 */
public class JacksonUtils{

	private static final ObjectMapper MAPPER;
	
    static {
    	MAPPER = new ObjectMapper();
    	// Unknown JSON fields are ignored instead of failing the conversion.
    	MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	MAPPER.configure(MapperFeature.USE_STD_BEAN_NAMING, true);
    	// Every null value written by MAPPER goes through NullValueSerializer below.
    	MAPPER.getSerializerProvider().setNullValueSerializer(new NullValueSerializer());
    }
	
	private JacksonUtils() {
	}

	/**
	 * 返回 ObjectMapper 的克隆对象，每次调用都会重新创建
	 * 
	 * @return ObjectMapper 的克隆对象
	 */
	public static ObjectMapper objectMapper() {
		// The copy lets callers change settings without affecting MAPPER.
		return MAPPER.copy();
	}

	/**
	 * 将对象转换为 JSON 字符串
	 * 
	 * @param obj 对象
	 * @return 转换结果
	 */
	public static String toJSONString(Object obj) {
		// A null object gives null, not the JSON text "null".
		if(obj == null)
			return null;
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (IOException e) {
			throw new JacksonException(e);
		}
	}

	/**
	 * 将对象或者 JSON 字符串转换为 {@link JsonNode}
	 * 
	 * @param obj 对象，可以是 {@link JsonNode}、{@link String} 或者实体对象
	 * @return
	 */
	public static JsonNode toJSON(Object obj) {
		if (obj instanceof JsonNode) {
			return (JsonNode) obj;
		}
		if (obj instanceof String) {
			return toJSON((String) obj);
		}
		// Other objects are serialised and then parsed back into a tree.
		return toJSON(toJSONString(obj));
	}

	/**
	 * 将字符串转换为 {@link JsonNode}
	 * 
	 * @param str 字符串
	 * @return
	 */
	public static JsonNode toJSON(String str) {
		// Null, empty or blank text gives MissingNode rather than an exception.
		if (str == null || str.isEmpty() || str.trim().isEmpty()) {
			return MissingNode.getInstance();
		}
		try {
			return MAPPER.readTree(str);
		} catch (IOException e) {
			throw new JacksonException(e);
		}
	}

	/**
	 * 对象转换
	 * 
	 * @param fromValue
	 * @param toValueType
	 * @return
	 */
	public static <T> T convertValue(Object fromValue, Class<T> toValueType) {
		if (fromValue instanceof String) {
			// Strings are treated as JSON text and parsed before conversion.
			return convertValue((String)fromValue, toValueType);
		}
		return MAPPER.convertValue(fromValue, toValueType);
	}

	/**
	 * JSON 字符串转换为对象
	 * 
	 * @param fromValue
	 * @param toValueType
	 * @return
	 */
	public static <T> T convertValue(String fromValue, Class<T> toValueType) {
		return convertValue(toJSON(fromValue), toValueType);
	}
	
	/**
	 * Declared after the static block, so MAPPER exists when toJSON runs during class
	 * initialisation.
	 */
	private static final ObjectNode EMPTY_OBJECT = (ObjectNode)toJSON("{}");
	
	public static ObjectNode newObject(){
		// Deep copy so callers can fill the node without changing the shared template.
		return EMPTY_OBJECT.deepCopy();
	}
	
	private static final ArrayNode EMPTY_ARRAY = (ArrayNode)toJSON("[]");
	
	public static ArrayNode newArray(){
		return EMPTY_ARRAY.deepCopy();
	}
	
	/**
	 * Writes an empty value matched to the property's declared type instead of null; strings
	 * become "", collections and arrays [], Number types 0 and Boolean false.
	 */
	private static class NullValueSerializer extends StdSerializer<Object>{

		protected NullValueSerializer() {
			super(Object.class);
		}

		@Override
		public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
			JsonStreamContext ctx = gen.getOutputContext();
			Object currObj = ctx.getCurrentValue();
			// No current object, as for a null element inside an array, so plain null is written.
			if(currObj == null){
				// 对象为数组时
				gen.writeNull();
				return;
			}
			Class<?> currClass = currObj.getClass();
			String property = ctx.getCurrentName();
			// The type comes from the getter of the object being written; without a public getter
			// the result is null.
			Class<?> type = ClassUtils.getPropertyType(currClass, property);
			if(type == null){
				gen.writeNull();
			}else if (CharSequence.class.isAssignableFrom(type)) {
				// 空字符串
				gen.writeString("");
			}else if (Iterable.class.isAssignableFrom(type) || type.isArray()) {
				// 空数组
				gen.writeStartArray();
				gen.writeEndArray();
			}else if (Number.class.isAssignableFrom(type)) {
				// 数字 0
				gen.writeNumber(0);
			}else if(Boolean.class == type){
				// false
				gen.writeBoolean(false);
			}else{
				// Other types, such as nested objects, still get null.
				gen.writeNull();
			}
		}
	}
}
