/*
 * Adapts the Purchase/OnPurchaseListener billing library to the CKSDK adapter interface as a
 * lazily created singleton. initSDK must run first: it stores the activity, reads AppID, AppKey
 * and GameType, loads the offline pay-point table when the game is not online, forwards pause and
 * resume to MobileAgent, and initializes Purchase with the shared mListener. pay then either asks
 * the server for an order, which comes back through parseOrderInfo, or looks the product up in the
 * loaded table; both routes end in payMM. Results arrive in mListener.onBillingFinish and are
 * reported against mParams, which the next pay call overwrites.
 */
package com.ck.sdk;

import android.app.Activity;
import android.util.Log;

import com.chinaMobile.MobileAgent;
import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.utils.DeviceUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.files.XMLParserUtil;
import com.ck.sdk.utils.net.RequestParamUtil;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class CMSDK extends CKSDKAdapter{
	private static CMSDK instance;
	private static String TAG = CMSDK.class.getSimpleName();
	private Activity mContext;
	/**
	 * Compared with TYPE_ONLINE in onBillingFinish to decide whether a successful payment is also
	 * counted in SharedPreferences.
	 */
	private int ackType;
	private static final int TYPE_SINGLE = 0;
	private static final int TYPE_ONLINE = 1;
	/**
	 * Compared with Constants.GAME_ONLINE; while unset it holds 0, which equals GAME_OFFLINE, so
	 * the offline path is used.
	 */
	private int gameType;


	/**
	 * PayParams of the latest pay call, read by payOffline, payMM and the purchase listener.
	 */
	private PayParams mParams;

	private String appID ;
	private String appKey ;

	private String payCode;
	
	
	/**
	 * Product id to attribute map, replaced by loadCKPayGoods; it stays empty for online games
	 * because the table is never loaded.
	 */
	private HashMap<String,HashMap<String,String>> goodsHashMap = new HashMap<String,HashMap<String,String>>(); 
	
	
	/**
	 * SharedPreferences key for the counter that setTime increments.
	 */
	String ONEACKTIMES = "andOneAckTimes";

	private boolean showdialog = true;


	private CMSDK(){
	}

	public static CMSDK getInstance(){
		if(instance == null){
			instance = new CMSDK();
		}
		return instance;
	}





	/**
	 * A null params leaves appID and appKey null and gameType 0.
	 */
	private void parseSDKParams(SDKParams params) {
		if (params != null) {
			appID = params.getString("AppID");
			appKey = params.getString("AppKey");
			gameType = params.getInt("GameType");
		}
	}

	/**
	 * 初始化mmSDK
	 * @param context
	 * @param params
	 */
	public void initSDK(final Activity context,SDKParams params){
		this.mContext = context;
		parseSDKParams(params);
		
		// Offline payment looks up pay codes in this table, so it has to be loaded before pay is
		// called.
		if(gameType!=Constants.GAME_ONLINE){
			//初始化得加载计费点配置数据
			loadCKPayGoods();
		}
		//设置SDK生命周期监听
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onPause() {
				try {
					MobileAgent.onPause(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onResume() {

				try {
					MobileAgent.onResume(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		LogUtil.i(TAG, "initSDK:appID="+appID);
		// App info is set before init; if it throws, the error is logged and init is still
		// attempted.
		try {
			Purchase purchase = Purchase.getInstance();
			purchase.setAppInfo(appID, appKey, 2);
			LogUtil.i(TAG, "context="+CKSDK.getInstance().getContext()+",mListener="+mListener);
		} catch (Exception e) {
			Log.e(TAG, "purchase setAndInit exception....", e);
		}

		//初始化mmSDK
		try {
			LogUtil.i(TAG, "CMSDK.initSDK() begin");
			// Init finishes asynchronously; the outcome is delivered to mListener.onInitFinish
			// rather than returned here.
			Purchase.getInstance().init(CKSDK.getInstance().getContext(), mListener);
			LogUtil.i(TAG, "CMSDK.initSDK() finish");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void pay(final Activity context,PayParams params){
		//保存参数
		LogUtil.iT("pay", "MM支付被调用");
		this.mParams = params;
		LogUtil.iT("productId", params.getProductId());
		LogUtil.iT("getPrice", params.getPrice());
		
		if(gameType == Constants.GAME_ONLINE){
			//在线
			//向服务器申请订单
			RequestBean chargeChannelBean = RequestParamUtil.getPayRequesBeanV1(null, params.getProductId(), Constants.PAYTYPE_MM, params.getExtension(),params.getPrice());
			// The server's reply is handed to parseOrderInfo, which continues the payment.
			new GetOrderHttpAsyncTask(mContext, chargeChannelBean).execute(chargeChannelBean);
		}else{
			//离线
			payOffline();
		}
	}
	
	/**
	 * 单机离线支付
	 */
	private void payOffline(){
		HashMap<String, String> good = getGoodInfo(mParams.getProductId());
		if(good==null){
			//未找到计费点配置，无法支付
			CKSDK.getInstance().onResult(11, "该商品没有计费点配置数据");
		}else{
			//从计费点配置中拿得计费点，优先取waresid
			payCode = good.get("waresid");
			// The waresid attribute takes priority; the generic PAYCODE attribute is only used
			// when waresid is absent.
			if(payCode==null)
				payCode = good.get(XMLParserUtil.PAYCODE);
			payMM(payCode, null);
		}
	}
	
	@Override
	public void parseOrderInfo(RequestBean bean,HashMap<String, String> result) {
		String orderId = result.get("orderId");
		String payCode = result.get("payCode");
		// When either field is missing the values are only logged and no result callback fires for
		// this payment.
		if(orderId==null || payCode==null){
			LogUtil.iT("payCode", payCode);
			LogUtil.iT("orderId", orderId);
		}else{
			payMM(payCode, orderId);
		}
	}
	/**
	 * 执行支付
	 * @param payCode 计费点，不以appID开头时补上appID
	 * @param customData 自定义数据，为空时使用IMSI
	 */
	private void payMM(String payCode,String customData){
		// Pay codes are prefixed with appID unless they already start with it, e.g. appID "300"
		// and payCode "0001" give "3000001".
		String realPayCode = payCode;
		if (!payCode.startsWith(appID)){ 
			realPayCode = appID + payCode; 
		} 
		try {
			// Offline payments have no server order id, so the device IMSI is sent as custom data
			// instead.
			if(customData==null)
				customData = DeviceUtil.getIMSI(mContext);
			mParams.setPaySdk(Integer.toString(Constants.PAYTYPE_MM));
			// A product id that is not numeric makes parseLong throw, which is caught below and
			// reported through onPayFail.
			CkEventTool.setPayStart(mParams.getPaySdk(), Long.parseLong(mParams.getProductId()), 1);
			LogUtil.iT("payCode", realPayCode);
			LogUtil.iT("customData", customData);
			LogUtil.iT("mContext", mContext);
			
			Purchase.getInstance().order(mContext, realPayCode, 1, customData, false, mListener);
		} catch (Exception e) {
			onPayFail("支付异常");
			e.printStackTrace();
		}

	}

	private OnPurchaseListener mListener = new OnPurchaseListener(){
		@Override
		public void onAfterApply() {

		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}


		@Override
		public void onBillingFinish(String code, HashMap<String, Object> arg1) {

			// Any of these three codes counts as success; "1090005" is reported as the cancel code
			// -100000, and every other code is passed through with its reason text.
			if("1030000".equals(code)||"1020000".equals(code)||"1090003".equals(code)){
				if(TYPE_ONLINE == ackType){
					setTime(1,ONEACKTIMES);
				}
				//支付成功
				onPaySuccess(mParams);
			}else if ("1090005".equals(code)){
				LogUtil.iT(TAG, "fail code="+code);
				//用户取消了支付
				onCKPayFail(mParams,"-100000", Purchase.getReason(code));
			}else{
				LogUtil.iT(TAG, "fail reason="+Purchase.getReason(code));
				//支付失败
				onCKPayFail(mParams,code, Purchase.getReason(code));
			}
		}

		@Override
		public void onInitFinish(String code) {
			// Only this code is treated as a successful init; any other code is reported as error
			// 2 with the library's reason text.
			if("1010000".equals(code)){ // 初始化成功
				CKSDK.getInstance().onInitResult(new InitResult(false));
			} else { // 初始化失败
				CKSDK.getInstance().onResult(2, "Pay Init Failed. reason:" + Purchase.getReason(code));
			}
		}

		@Override
		public void onQueryFinish(String code, HashMap<String, Object> arg1) {

		}

		@Override
		public void onUnsubscribeFinish(String code) {

		}

	};

	
	
	/**
	 * 累加记录在SP中的计费次数
	 * @param times
	 * @param spKey
	 */
	private void setTime(int times,String spKey){
		// Read-add-write: a stored 4 plus times 1 stores 5, and a missing key starts from 0.
		int totalStr = SPUtil.getInt(mContext, spKey, 0);

		SPUtil.setInt(mContext, spKey,
		(times+ totalStr));
	}
	
	
	/**
	 * 根据CPID获取计费方式和计费点
	 * @param productID
	 * @return
	 */
	private HashMap<String,String> getGoodInfo(String productID){
		// The null check also covers a null map returned by the loader.
		if(goodsHashMap != null && goodsHashMap.containsKey(productID)){
			return goodsHashMap.get(productID);
		}
		return null;
	}
	
	/**读取计费点配置数据  */
	private void loadCKPayGoods(){
		String path = "CMCC_MM";
		// Replaces the whole map with the table loaded for the "CMCC_MM" path.
		goodsHashMap = XMLParserUtil.loadCKPayGoods(path);
	}
	
	
}
