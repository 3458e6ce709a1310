package com.ck.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK配置参数（developer_config.properties 中的键值）
 */
public class SDKParams {

	private Map<String, String> configs;

	public SDKParams() {
		configs = new HashMap<String, String>();
	}

	public SDKParams(Map<String, String> configs) {
		this.configs = new HashMap<String, String>(configs);
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	/** 不存在时返回null */
	public String getString(String key) {
		return configs.get(key);
	}

	/** 不存在或不是数字时返回0 */
	public int getInt(String key) {
		String value = configs.get(key);
		if (value == null) {
			return 0;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 不存在或不是数字时返回0 */
	public long getLong(String key) {
		String value = configs.get(key);
		if (value == null) {
			return 0;
		}
		try {
			return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 不存在时返回null */
	public Boolean getBoolean(String key) {
		String value = configs.get(key);
		if (value == null) {
			return null;
		}
		return Boolean.valueOf(value.trim());
	}

	@Override
	public String toString() {
		return configs.toString();
	}
}
