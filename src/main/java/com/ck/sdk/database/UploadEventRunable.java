package com.ck.sdk.database;

import android.content.Context;
import android.os.Handler;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.net.HttpPostUtil;
import com.ck.sdk.utils.net.RequestParamUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时上传事件：在子线程读取数据库中的事件并上传，上传成功后删除，间隔 EVENT_INTERVAL 秒后再次执行
 */
public class UploadEventRunable implements Runnable {
	private static final String TAG = "UploadEventRunable";
	// 每次最多上传的事件条数
	private static final int MAX_EVENTS = 50;
	private Handler handler;
	private Context context;

	public UploadEventRunable(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					uploadEvents();
				} finally {
					handler.postDelayed(UploadEventRunable.this,
							CKSDK.getInstance().getEventUploadInterval() * 1000L);
				}
			}
		}).start();
	}

	private void uploadEvents() {
		JSONArray events = CkEventTool.getEvents(MAX_EVENTS);
		if (events.length() == 0) {
			return;
		}
		String url = CKSDK.getInstance().getSdkSwichUrl() + Constants.getEventUlrSuffix();
		RequestBean bean = RequestParamUtil.getCommonRequestBean(url);
		try {
			JSONObject body = new JSONObject(bean.toJson());
			body.put("events", events);
			LogUtil.iT(TAG, "上传事件 " + events.length() + " 条");
			int status = HttpPostUtil.doHttpPostReturnStatus(context, url, body.toString());
			if (status == 0) {
				long maxId = events.getJSONObject(events.length() - 1).getLong("id");
				int deleted = CkEventTool.deleteEvents(maxId);
				LogUtil.iT(TAG, "事件上传成功，已删除 " + deleted + " 条");
			} else {
				LogUtil.iT(TAG, "事件上传失败 status=" + status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
