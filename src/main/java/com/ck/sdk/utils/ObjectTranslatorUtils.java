package com.ck.sdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON转换成对象 */
public class ObjectTranslatorUtils {

	private static final String TAG = "ObjectTranslatorUtils";

	public static <T> List<T> jsonArray2pojoList(JSONArray array, Class<T> clazz) {
		List<T> list = new ArrayList<T>();
		if (array == null) {
			return list;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			if (json == null) {
				continue;
			}
			try {
				T obj = clazz.newInstance();
				for (Field field : clazz.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
						continue;
					}
					field.setAccessible(true);
					setField(obj, field, json);
				}
				list.add(obj);
			} catch (Exception e) {
				LogUtil.e(TAG, "jsonArray2pojoList: " + e);
			}
		}
		return list;
	}

	private static void setField(Object obj, Field field, JSONObject json) throws IllegalAccessException {
		String name = field.getName();
		Class<?> type = field.getType();
		if (type == int.class || type == Integer.class) {
			field.set(obj, json.optInt(name));
		} else if (type == long.class || type == Long.class) {
			field.set(obj, json.optLong(name));
		} else if (type == boolean.class || type == Boolean.class) {
			field.set(obj, json.optBoolean(name));
		} else if (type == double.class || type == Double.class) {
			field.set(obj, json.optDouble(name));
		} else if (type == String.class) {
			field.set(obj, json.optString(name));
		}
	}
}
