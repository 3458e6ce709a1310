package com.ck.sdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一次请求：接口地址 + 参数（以JSON形式post）
 */
public class RequestBean {

	private String apiUrl;
	private Map<String, String> params = new LinkedHashMap<String, String>();

	public void addParam(String key, String value) {
		params.put(key, value);
	}

	public String getApiUrl() {
		return apiUrl;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	/** 参数的JSON文本 */
	public String toJson() {
		return new JSONObject(params).toString();
	}
}
