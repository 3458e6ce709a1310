package com.ck.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;

import com.ck.sdk.utils.LogUtil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

/**
 * 插件工厂：读取 assets/plugin_config.xml 中配置的插件，按类型实例化
 */
public class PluginFactory {

	private static final String TAG = "PluginFactory";
	private static final String PLUGIN_CONFIG = "plugin_config.xml";
	private static final String DEVELOPER_CONFIG = "developer_config.properties";

	private static PluginFactory instance;

	// 插件类型 -> 插件类名
	private Map<Integer, String> supportedPlugins = new HashMap<Integer, String>();

	private PluginFactory() {
	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/** 读取插件配置 <plugin type="1" name="com.ck.sdk.QihooUser" /> */
	public void loadPluginInfo(Context context) {
		supportedPlugins.clear();
		InputStream in = null;
		try {
			in = context.getAssets().open(PLUGIN_CONFIG);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG && "plugin".equals(parser.getName())) {
					String type = parser.getAttributeValue(null, "type");
					String name = parser.getAttributeValue(null, "name");
					supportedPlugins.put(Integer.parseInt(type.trim()), name.trim());
					LogUtil.i(TAG, "plugin type=" + type + ", name=" + name);
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			Log.e(TAG, "load " + PLUGIN_CONFIG + " failed", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/** 读取 developer_config.properties，读取失败时返回空参数 */
	public SDKParams getSDKParams(Context context) {
		Map<String, String> configs = new HashMap<String, String>();
		if (context != null) {
			InputStream in = null;
			try {
				in = context.getAssets().open(DEVELOPER_CONFIG);
				Properties prop = new Properties();
				prop.load(new InputStreamReader(in, "UTF-8"));
				for (String key : prop.stringPropertyNames()) {
					configs.put(key, prop.getProperty(key));
				}
			} catch (Exception e) {
				Log.e(TAG, "load " + DEVELOPER_CONFIG + " failed", e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return new SDKParams(configs);
	}

	/** Application 的 meta-data */
	public Bundle getMetaData(Context context) {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData;
		} catch (Exception e) {
			Log.e(TAG, "getMetaData failed", e);
		}
		return null;
	}

	/** 按类型实例化插件，没有配置该类型时返回null */
	public Object initPlugin(int type) {
		String name = supportedPlugins.get(type);
		if (name == null) {
			LogUtil.i(TAG, "no plugin of type " + type);
			return null;
		}
		try {
			Class<?> clazz = Class.forName(name);
			return clazz.getDeclaredConstructor(Activity.class).newInstance(
					CKSDK.getInstance().getContext());
		} catch (Exception e) {
			Log.e(TAG, "initPlugin failed, type=" + type + ", name=" + name, e);
		}
		return null;
	}
}
