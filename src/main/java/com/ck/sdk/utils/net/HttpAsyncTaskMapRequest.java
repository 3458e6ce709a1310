package com.ck.sdk.utils.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;

import java.util.HashMap;

/** 异步以表单post参数到下单地址，返回服务器的JSON */
public class HttpAsyncTaskMapRequest<T> extends AsyncTask<HashMap<String, String>, Integer, T> {

	protected Context mContext;
	private boolean showDialog;
	private boolean cancelable;
	private ProgressDialog progressDialog;

	public HttpAsyncTaskMapRequest(Context context, boolean showDialog, boolean cancelable) {
		this.mContext = context;
		this.showDialog = showDialog;
		this.cancelable = cancelable;
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			progressDialog = HttpAsyncTask.showProgress(mContext, cancelable);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T doInBackground(HashMap<String, String>... params) {
		String url = CKSDK.getInstance().getOLHost() + Constants.getPayParamSuffix();
		return (T) HttpPostUtil.doHttpPostReturnJsonObject(mContext, url, params[0]);
	}

	@Override
	protected void onPostExecute(T result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
