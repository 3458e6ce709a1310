package com.ck.sdk.utils.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.utils.CKCache;

/** 异步post一个RequestBean，返回服务器的JSON */
public class HttpAsyncTask<T> extends AsyncTask<RequestBean, Integer, T> {

	protected Context mContext;
	private boolean showDialog;
	private boolean cancelable;
	private ProgressDialog progressDialog;

	public HttpAsyncTask(Context context) {
		this(context, false, false);
	}

	public HttpAsyncTask(Context context, boolean showDialog, boolean cancelable) {
		this.mContext = context;
		this.showDialog = showDialog;
		this.cancelable = cancelable;
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			progressDialog = showProgress(mContext, cancelable);
		}
	}

	/** 请求期间的等待框，交给CKCache以便支付结果返回时关闭 */
	static ProgressDialog showProgress(Context context, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("请稍候...");
		dialog.setCancelable(cancelable);
		dialog.show();
		CKCache.getInstance().setInternatDialog(dialog);
		return dialog;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T doInBackground(RequestBean... params) {
		return (T) HttpPostUtil.doHttpPostReturnJsonObject(mContext, params[0]);
	}

	@Override
	protected void onPostExecute(T result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
