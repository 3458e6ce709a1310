/*
 * Adapts the Qihoo Matrix SDK to the CKSDK adapter for payment and exit. The public initSDK stores
 * the activity and reads appName, then the private overload registers Matrix cleanup on destroy,
 * initializes Matrix, runs a silent login and reports init success at once. pay always requests a
 * server order for the channel pay type; parseOrderInfo writes the order id into the saved
 * PayParams and opens the Matrix pay screen with the callback URL, and its JSON result is mapped
 * to success, failure or pending. exit opens the Matrix quit screen and passes the user's choice
 * to an ExitIAPListener.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.net.RequestParamUtil;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooSDK extends CKSDKAdapter {
	private static QihooSDK instance;
	private final String TAG = "QihooSDK";
	/**
	 * Within this class only StateIniting and StateInited are ever assigned, both inside the
	 * private initSDK.
	 */
	enum SDKState {
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined,
	}
	private SDKState state = SDKState.StateDefault;
	private boolean loginAfterInit = false;				//是否在初始化完成后自动弹出登陆界面
	private Activity context;

	private String userName;							//登录时使用的用户名
	/**
	 * userName and userId are copied unchanged into the pay bundle as app_user_name and
	 * app_user_id.
	 */
	private String userId = "123";						//用户ID
	private boolean isShowCloseIcon = true;				//是否显示关闭图标
	private boolean isShowAutoLoginSwitch = true;		//是否显示自动登录选项
	private boolean isHideWelcome = true;				//是否隐藏欢迎界面
	private String appName = "";							//游戏名称
	
	private String accessToken = "";
	private PayParams params;
	/**渠道多支付中，360的标记*/
	private static final String PaySdkName = "qihoo";
	
	private int gameType = Constants.GAME_OFFLINE;
	
	private QihooSDK(){
	}
	
	public static QihooSDK getInstance(){
		if(instance == null){
			instance = new QihooSDK();
		}
		return instance;
	}
	
	/**
	 * A missing appName becomes "" so the pay bundle always gets a string.
	 */
	private void parseSDKParams(SDKParams params){
		appName = params.getString("appName");
		if(appName == null)
			appName = "";
	}
	
	public void initSDK(final Activity context,SDKParams params){
		this.context = context;
		parseSDKParams(params);
		initSDK(context);
	}
	
	
	private void initSDK(Activity context){
		state = SDKState.StateIniting;
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

			@Override
			public void onDestroy() {
				// Matrix is torn down with the activity captured at init, not the one current at
				// destroy time.
				Matrix.destroy(context);
			}
		});
		Matrix.init(context, matrixCallBack);
		Matrix.silentLogin(context);
		state = SDKState.StateInited;
		// Init success is reported right away, without waiting for any call to matrixCallBack.
		CKSDK.getInstance().onInitResult(new InitResult());
	}
	/**
	 * 360sdk回调接口，只记录回调的functionCode
	 */
	private CPCallBackMgr.MatrixCallBack matrixCallBack = new CPCallBackMgr.MatrixCallBack() {
		
		// Only logs the function code; no result is forwarded to CKSDK.
		@Override
		public void execute(Context paramContext, int functionCode,
				String functionParam) {
			LogUtil.iT(TAG, "functionCode == " + functionCode);
		}
	};
	
	public void pay(final Activity context,final PayParams params){
		
		LogUtil.iT("360 params.getProductId()", params.getProductId());
		this.params = params;
		
		LogUtil.iT("", "gameType == "+gameType);
		// gameType is not consulted: every payment goes through a server order using
		// PAYTYPE_CHANNEL.
		RequestBean bean = RequestParamUtil.getPayRequesBeanBySdkName(PaySdkName, Constants.PAYTYPE_CHANNEL, params);
		new GetOrderHttpAsyncTask(this.context, bean).execute(bean);
	}
	
	
	@Override
	public void parseOrderInfo(RequestBean bean, HashMap<String, String> result) {
		String orderId = result.get("orderId");
		String callBackUrl = result.get("callBackUrl");
		// The order id must be stored before pay360, because getPayIntent reads it from params.
		params.setOrderID(orderId);
		
		pay360(context, params,callBackUrl);

	}
	/**
	 * 调用360充值页面
	 * @param context
	 * @param params
	 * @param callBackUrl
	 */
	private void pay360(final Activity context, final PayParams params, String callBackUrl){
		// A non-numeric product id throws here, before the pay screen opens.
		CkEventTool.setPayStart(Integer.toString(Constants.PAYTYPE_CHANNEL), Long.parseLong(params.getProductId()), 1);
		
		Intent intent = getPayIntent(context, params, callBackUrl);
		
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				// An empty or null result is reported as code 11 and no pay success or failure is
				// signalled.
				if (TextUtils.isEmpty(data)){
					CKSDK.getInstance().onResult(11, "the pay result is null.");
					return;
				} else{
					LogUtil.iT("QihooSDK", "data == " + data);
					JSONObject jsonRes;
					try {
						jsonRes = new JSONObject(data);
						// optInt returns 0 when error_code is absent, so such a result takes the
						// success branch.
						int errorCode = jsonRes.optInt("error_code");
						String errorMsg = null;
						switch (errorCode) {
							case -1:{
								errorMsg = jsonRes.optString("error_msg");
								onPayFail(errorMsg);
								return;
							}
							case 0:{
								onPaySuccess(params);
								return;
							}
							case 1:
							default:{
								errorMsg = jsonRes.optString("error_msg");
								onPayFail(errorMsg);
								return;
							}
							// A pending payment is reported as code 10 and neither onPaySuccess
							// nor onPayFail is called.
							case -2:{
									CKSDK.getInstance().onResult(10, "pay now paying...");
								
							}
						}
					} catch (JSONException e) {
						// Unparseable result text is reported as code 11 with the parser's
						// message.
						CKSDK.getInstance().onResult(11, e.getMessage());
						e.printStackTrace();
					}
				}
				
			}
		});
	}
	
	/**
	 * 组装支付所需的Intent
	 * @param context
	 * @param params
	 * @param callBackUrl
	 * @return
	 */
	protected Intent getPayIntent(Activity context,PayParams params,String callBackUrl){
		Bundle bundle = new Bundle();
		
		boolean isLandscape = isLandscape(context);
		bundle.putBoolean("screen_orientation", isLandscape);
		//CKSDK _Server Data
		bundle.putString("app_order_id", params.getOrderID());
		bundle.putString("notify_uri", callBackUrl);
		//用户提交数据
		bundle.putString("amount", params.getPrice() + "");
		bundle.putString("rate", "1");
		bundle.putString("product_name", params.getProductName());
		bundle.putString("product_id", params.getProductId()+"");
		
		//Fix data
		bundle.putString("app_name", appName);
		bundle.putString("app_user_name", userName);
		bundle.putString("app_user_id", userId);
		
		
		bundle.putInt("function_code", 1025);
		
		Intent intent = new Intent(context,ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
	 * 判断当前屏幕方向是否为横屏
	 * @return 横屏时返回true
	 */
	public boolean isLandscape(Activity context) { 
		
        // Any orientation other than landscape or portrait is treated as portrait, so the method
        // returns false.
        int ori = context.getResources().getConfiguration().orientation;    //获取屏幕方向
        if(ori != Configuration.ORIENTATION_LANDSCAPE && ori != Configuration.ORIENTATION_PORTRAIT)
        	ori = Configuration.ORIENTATION_PORTRAIT;
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    } 
	
	/**
	 * 拼接360启动Intent
	 * @param functionCode
	 * @return
	 */
	private Intent getLoginIntent(Activity context,int functionCode) {
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("screen_orientation", isLandscape(context));
		intent.putExtra("function_code", functionCode);
		intent.putExtra("login_show_close_icon", isShowCloseIcon);
		intent.putExtra("show_autologin_switch", isShowAutoLoginSwitch);
		intent.putExtra("hide_wellcom", isHideWelcome);
		return intent;
	}
	
	public void exit(Activity context ,final ExitIAPListener exitIAPListener) {
		Intent intent = getSDKQuitIntent(context);
		Matrix.invokeActivity(context, intent, 
			new IDispatcherCallback(){
				@Override
				public void onFinished(String data)
				{
					try {
						// Parse errors are only printed, so the listener receives no call.
						JSONObject jsonRes = new JSONObject(data);
						// A missing "which" defaults to -1 and falls into the default branch,
						// which is handled as an exit.
						int which = jsonRes.optInt("which", -1);
						switch (which) {
							case 0:
								if(exitIAPListener != null){
									exitIAPListener.onCancle();
								}
								break;
							default:
								if(exitIAPListener != null){
									String carriersSubfix = CKSDK.getInstance().getCarriersSubfix();
									LogUtil.iT(TAG, carriersSubfix);
									// For the CMCC_ANDGAME carrier suffix, AndGameSDK's exit
									// handles the listener; otherwise onFinish is called directly.
									if("CMCC_ANDGAME".equals(carriersSubfix)){
										AndGameSDK.getInstance().exit(exitIAPListener);
									} else{
										exitIAPListener.onFinish();
									}
								}
								break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
		);
	}

	/**
	 * 360的退出界面同样通过ContainerActivity打开
	 * @param context
	 * @return
	 */
	private Intent getSDKQuitIntent(Activity context){
		Bundle bundle = new Bundle();
		boolean isLandscape = isLandscape(context);
		bundle.putBoolean("screen_orientation", isLandscape);
		bundle.putInt("function_code", 0x802);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
}
