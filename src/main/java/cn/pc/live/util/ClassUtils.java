/*
 * Finds bean-style getters by reflection and uses them to read a property's value or its declared
 * type. Both readers build on getPropertyGetter, and every failure gives null rather than an
 * exception.
 */
package cn.pc.live.util;

import java.lang.reflect.Method;

public class ClassUtils {

	public static Object getPropertyValue(Object target, String property){
		if(target == null){
			return null;
		}
		Method method = getPropertyGetter(target.getClass(), property);
		if(method != null){
			try {
				return method.invoke(target);
			} catch (Exception e) {
				// Any failure inside the getter also yields null.
				return null;
			}
		}
		return null;
	}
	
	public static Class<?> getPropertyType(Class<?> clazz, String property){
		Method method = getPropertyGetter(clazz, property);
		return method != null ? method.getReturnType() : null;
	}
	
	public static Method getPropertyGetter(Class<?> clazz, String property){
		if(clazz == null || property == null || property.isEmpty()){
			return null;
		}
		// Only the first letter is capitalised: "name" tries getName, then isName.
		String p = property.substring(0, 1).toUpperCase() + property.substring(1);
		try {
			return clazz.getMethod("get" + p);
		} catch (NoSuchMethodException e) {
			try {
				return clazz.getMethod("is" + p);
			} catch (NoSuchMethodException e1) {
				return null;
			}
		}
	}
}
