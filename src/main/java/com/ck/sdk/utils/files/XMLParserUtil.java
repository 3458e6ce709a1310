package com.ck.sdk.utils.files;

import android.content.Context;
import android.util.Xml;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** 读取assets中运营商的计费点文件 */
public class XMLParserUtil {

	public static final String PAYCODE = "payCode";
	private static final String TAG = "XMLParserUtil";

	/** 读取 assets/<folder>/paygoods.xml：商品id -> 全部属性 */
	public static HashMap<String, HashMap<String, String>> loadCKPayGoods(String folder) {
		HashMap<String, HashMap<String, String>> goods = new HashMap<String, HashMap<String, String>>();
		Context context = CKSDK.getInstance().getContext();
		if (context == null) {
			context = CKSDK.getInstance().getApplication();
		}
		String path = folder + "/paygoods.xml";
		InputStream in = null;
		try {
			in = context.getAssets().open(path);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG && "good".equals(parser.getName())) {
					HashMap<String, String> good = new HashMap<String, String>();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						good.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					goods.put(good.get("id"), good);
				}
				event = parser.next();
			}
		} catch (IOException e) {
			LogUtil.e(TAG, path + " not found: " + e.getMessage());
		} catch (XmlPullParserException e) {
			LogUtil.e(TAG, path + " parse error: " + e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		LogUtil.iT(TAG, path + " goods: " + goods.size());
		return goods;
	}
}
