/*
 * Adapts the EgamePay billing library to the CKSDK adapter interface as a lazily created
 * singleton. initSDK reads GameType from CKSDK's SDKParams, loads the offline pay-point table for
 * non-online games, forwards resume and pause to EgameAgent, and reports init success as soon as
 * EgamePay.init returns. pay stores the PayParams and either requests a server order, answered in
 * parseOrderInfo, or looks up a pay code offline; both build a parameter map for payEGame, whose
 * listener reports the outcome against the stored mParams. exitGame and moreGame forward to
 * EgamePay.
 */
package com.ck.sdk;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.XMLParserUtil;
import com.ck.sdk.utils.net.RequestParamUtil;

import java.util.HashMap;
import java.util.Map;

public class EGameSDK extends CKSDKAdapter{

	private static EGameSDK instance;
	private static String TAG = EGameSDK.class.getSimpleName();
	private Activity mContext;
	private HashMap<String,String> result;
	private static final int TYPE_SINGLE = 0;
	private static final int TYPE_ONLINE = 1;
	private int ackType;
	private int gameType;
	private PayParams mParams;
	String ONEACKTIMES = "andOneAckTimes";

	private HashMap<String,HashMap<String,String>> goodsHashMap = new HashMap<String,HashMap<String,String>>(); 

	private EGameSDK(){
	}

	public static EGameSDK getInstance(){
		if(instance == null){
			instance = new EGameSDK();
		}
		return instance;
	}

	public void initSDK(Activity context) {
		LogUtil.i(TAG, "EgameSDK init");
		this.mContext = context;
		
		parseSDKParams();
		
		if(gameType!=Constants.GAME_ONLINE){
			//初始化得加载计费点配置数据
			loadCKPayGoods();
		}
		
		setActivityCallback();
		

		try {
			EgamePay.init(mContext);
			// Success is reported synchronously, unlike CMSDK, which waits for a listener
			// callback.
			CKSDK.getInstance().onInitResult(new InitResult(true));
		} catch (Exception e) {
			// Any init exception is reported as code 2 with its message.
			CKSDK.getInstance().onResult(2, e.getMessage());
			e.printStackTrace();
		}
	}


	private void parseSDKParams() {
		// CKSDK's SDKParams must already be set when initSDK runs, since they are read here
		// directly.
		gameType = CKSDK.getInstance().getSDKParams().getInt("GameType");
	}

	@Override
	public void pay(PayParams params) {
		//保存参数
		LogUtil.iT(TAG, "电信支付被调用");
		this.mParams = params;
		LogUtil.iT(TAG, "productId==="+params.getProductId());
		LogUtil.iT(TAG, "getPrice==="+params.getPrice());
		
		if(gameType == Constants.GAME_ONLINE){
			//在线
			//向服务器申请订单
			RequestBean chargeChannelBean = RequestParamUtil.getPayRequesBeanV1(null, params.getProductId(), Constants.PAYTYPE_EGAME, params.getExtension(),params.getPrice());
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
			//计费点从XML配置中读取
			String payCode = good.get(XMLParserUtil.PAYCODE);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("toolsAlias", payCode);
			payEGame(map);
		}
	}
	
	@Override
	public void parseOrderInfo(RequestBean bean,HashMap<String, String> result) {
		String orderId = result.get("orderId");
		HashMap<String , String> map = new HashMap<String, String>();  
		// Price is divided by 100 with integer division, e.g. 600 gives "6" and 650 also gives
		// "6".
		map.put("toolsPrice", (mParams.getPrice() / 100) + "");
		// The server order id travels as cpParams; it is null if the reply had no orderId.
		map.put("cpParams", orderId);
		map.put("priority", "sms");
		map.put("toolsName", mParams.getProductName());
		payEGame(map);
	}
	/**
	 * 执行支付
	 * @param map
	 */
	private void payEGame(HashMap map){

		mParams.setPaySdk(Integer.toString(Constants.PAYTYPE_EGAME));
		// The pay start is recorded before EgamePay.pay; a non-numeric product id throws
		// NumberFormatException here, before the library is called.
		CkEventTool.setPayStart(""+Constants.PAYTYPE_EGAME, Long.parseLong(mParams.getProductId()), 1);
		EgamePay.pay(mContext, map, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				EgameAgent.onEvent(CKSDK.getInstance().getContext(), "支付成功");
				
				onPaySuccess(mParams);
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				HashMap<String , String> hashMap = new HashMap<String, String>();
				hashMap.put("errorInt", errorInt+"");
				EgameAgent.onEvent(CKSDK.getInstance().getContext(), "errorInt", hashMap);
				
				// Failures carry the library's integer error as the code and no reason text.
				onCKPayFail(mParams,errorInt+"", null);
			}

			@Override
			public void payCancel(Map<String, String> params) {
				EgameAgent.onEvent(CKSDK.getInstance().getContext(), "支付被取消");
				// Cancellation uses -100000, the same cancel code CMSDK reports.
				onCKPayFail(mParams,"-100000", "payCancel");
			}
		});
	}

	
	public void exitGame(final ExitIAPListener exitIAPListener) {
		// On confirm the activity is finished and the process ends with System.exit(0); cancel
		// does nothing, so the game keeps running.
		EgamePay.exit(mContext, new EgameExitListener() {
			@Override
			public void exit() {
				mContext.finish();
				System.exit(0);
			}
			
			@Override
			public void cancel() {
				
				
			}
		});
	}

	@Override
	public void moreGame() {
		// EgamePay.moreGame is posted to the main thread because callers may be on any thread.
		CKSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(mContext);
			}
		});
	}

	/**
	 * 根据CPID获取计费方式和计费点
	 * @param productID
	 * @return
	 */
	private HashMap<String,String> getGoodInfo(String productID){
		if(goodsHashMap.containsKey(productID)){
			return goodsHashMap.get(productID);
		}
		return null;
	}
	
	/**读取计费点配置数据  */
	private void loadCKPayGoods(){
		String path = "CTCC_EGAME";
		goodsHashMap = XMLParserUtil.loadCKPayGoods(path);
		
		
	}
	private void setActivityCallback(){
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onResume() {
				EgameAgent.onResume(mContext);
			}
			@Override
			public void onPause() {
				EgameAgent.onPause(mContext);
			}
		});
	}
}
