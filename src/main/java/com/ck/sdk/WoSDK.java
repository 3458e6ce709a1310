/*
 * Adapts CKSDK payments to the Unicom Wo payment library through a lazily created singleton.
 * initSDK reads GameType and, for non-online games, loads the CUCC_WO pay-point table, then
 * reports initialisation to CKSDK. For online games, pay builds a verification request with the
 * device IP, version, MAC and IMEI and fetches an order asynchronously. The order result arrives
 * in parseOrderInfo, which drives payOnline. Otherwise pay looks up the product's pay code locally
 * and calls the offline pay API. Both routes report through unipayPayResultListener, which uses
 * the stored mParam.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.utils.DeviceUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.XMLParserUtil;
import com.ck.sdk.utils.net.RequestParamUtil;
import com.unicom.dcLoader.Utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WoSDK extends CKSDKAdapter {
	private static String TAG="WoSDK";
	private static WoSDK instance;
	private Activity mContext;
	private int gameType = 0;
	private PayParams mParam;
	/**
	 * Order map from the server, set by parseOrderInfo; payOnline reads payCode and orderId from
	 * it, so it must be set first.
	 */
	private HashMap<String, String> result;
	/**
	 * Maps a product id to its pay-point attributes; it stays empty for online games because
	 * loadCKPayGoods runs only for other game types.
	 */
	private HashMap<String, HashMap<String,String>> goodsHashMap = new HashMap<String, HashMap<String,String>>();
	
	private WoSDK() {}
	
	public synchronized static WoSDK getInstance() {
		if(instance == null)
			instance = new WoSDK();
		return instance;
	}
	
	public void initSDK(Activity context, SDKParams params) {
		LogUtil.i(TAG, "WOSDK init");
		mContext = context;
		parseSDKParams(params);
		if(gameType!=Constants.GAME_ONLINE){
			loadCKPayGoods();
		}
		/**
		 * 初始化必须放在最后面
		 */
		CKSDK.getInstance().onInitResult(new InitResult(false));
	}

	private void parseSDKParams(SDKParams params) {
		if(params!=null){
			gameType = params.getInt("GameType");
		}
	}

	@Override
	public void pay(PayParams params) {
	    this.mParam=params;
	    //联网类型
		if (gameType==Constants.GAME_ONLINE) {
			JSONObject verifyInfo = new JSONObject();
			try {
				verifyInfo.put("ipaddress", DeviceUtil.getLocalIpAddress());
				verifyInfo.put("appVersion", DeviceUtil.getVersionName(mContext));
				verifyInfo.put("macAddress", getLocalMacAddressFromIp());
				verifyInfo.put("imei", DeviceUtil.getIMEI(mContext));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			RequestBean requestBean = RequestParamUtil.getPayRequesBeanV1(verifyInfo, mParam.getProductId(),Constants.PAYTYPE_UNIPAY, mParam.getExtension(),mParam.getPrice());
			new GetOrderHttpAsyncTask(mContext,requestBean).execute(requestBean);
		}else{
			payOriginal();
		}
	}

	@Override
	public void parseOrderInfo(RequestBean chargeChannel,HashMap<String, String> result) {
		this.result = result;
		payOnline();
	}
    
	/**
	 * pay calls this only for non-online games, so in practice it goes to payOffline.
	 */
	private void payOriginal(){
		//单机类型
		if(gameType==Constants.GAME_ONLINE){
			payOnline();
		}else{
			payOffline();
		}
	}
	
    private void payOnline() {
		String number = result.get("payCode");
		String orderId = result.get("orderId");
		LogUtil.iT("number", number);
		LogUtil.iT("orderId", orderId);
		try {
			Utils.getInstances().payOnline(CKSDK.getInstance().getContext(),
					number, "0", orderId, unipayPayResultListener);
		} catch (Exception e) {
			CKSDK.getInstance().onResult(11,e.getMessage());
			e.printStackTrace();
		}
	}
    
    private void payOffline() {
		try {
			LogUtil.i("params.getProductId()", mParam.getProductId());
			HashMap<String, String> good = getGoodInfo(mParam.getProductId());
			if(good==null){
				CKSDK.getInstance().onResult(11,"该商品没有计费点配置数据");
			}else {
				// Prefers the waresid attribute and falls back to the XMLParserUtil.PAYCODE
				// attribute when waresid is absent.
				String payCode = good.get("waresid");
				if(payCode==null){
					payCode = good.get(XMLParserUtil.PAYCODE);
				}
					// 统计支付点击
					mParam.setPaySdk(Integer.toString(Constants.PAYTYPE_UNIPAY));
					// Records the pay start event. A non-numeric product id makes Long.parseLong
					// throw, which the catch reports as onResult(11, message).
					CkEventTool.setPayStart(mParam.getPaySdk(),Long.parseLong(mParam.getProductId()), 1);
					Utils.getInstances().pay(CKSDK.getInstance().getContext(),
							payCode, unipayPayResultListener);
			}
		} catch (Exception e) {
			CKSDK.getInstance().onResult(11,e.getMessage());
			e.printStackTrace();
		}
	}
	
    private void onWoSDKPayFail(int flag, String err) {
    	onCKPayFail(mParam, flag+"", err);
	}
    
	Utils.UnipayPayResultListener unipayPayResultListener = new Utils.UnipayPayResultListener() {
		@Override
		public void PayResult(String payCode, int flag, int flag2, String err) {
			LogUtil.iT("err", err);
			LogUtil.iT("flag", flag);
			// Flag 1 is success and 2 is failure. Flag 3 is a cancel, reported with code -100000.
			// Any other flag is passed on unchanged as a failure code.
			switch (flag) {
			case 1: // success
				onPaySuccess(mParam);
				break;
			case 2:// fail
				onWoSDKPayFail(flag, err);
				break;
			case 3:// cancel
				onWoSDKPayFail(-100000, err);
				break;
			default:
				onWoSDKPayFail(flag, err);
				break;
			}

		}
	};
	
	/**
	 * Returns null for an unknown id, which payOffline reports as a missing pay-point
	 * configuration.
	 */
	private HashMap<String, String> getGoodInfo(String productID){
		if(goodsHashMap.containsKey(productID)){
			return goodsHashMap.get(productID);
		}else{
			return null;
		}
	}
	
	private void loadCKPayGoods(){
		goodsHashMap = XMLParserUtil.loadCKPayGoods("CUCC_WO");
	}
	
	/**
	 * 根据IP地址获取Mac物理地址
	 * @return
	 */
	private String getLocalMacAddressFromIp(){
		// Returns an empty string when the IP lookup, the interface lookup or the hardware-address
		// read fails, because every exception is caught here.
		String mac_s = "";
				try {
					byte[] mac;
					NetworkInterface ne = NetworkInterface.getByInetAddress(InetAddress.getByName(DeviceUtil.getLocalIpAddress()));   
					mac = ne.getHardwareAddress();   
					mac_s = byte2hex(mac);   
				} catch (Exception e) {
					e.printStackTrace();
				}   
		return mac_s;
	}
		  
	/**
	 * Turns each byte into two lowercase hex digits with no separator, e.g. {0x0A, 0xFF} gives
	 * "0aff". The & 0xFF keeps a negative byte from sign-extending to "ffffffxx".
	 */
	private String byte2hex(byte[] b) {
		StringBuffer hs = new StringBuffer(b.length);
		String stmp = "";
		int len = b.length;
		for (int n = 0; n < len; n++) {
			stmp = Integer.toHexString(b[n] & 0xFF);
			if (stmp.length() == 1) {
				hs.append("0").append(stmp);

			} else {
				hs.append(stmp);
			}
		}
		return String.valueOf(hs);
	}
}
