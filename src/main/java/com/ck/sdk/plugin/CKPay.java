/*
 * Singleton that games use for payments. init loads the pay plugin, and pay forwards each request
 * to it on the UI thread. If no plugin was loaded, pay shows a test dialog that fires success or
 * failure callbacks instead. Non-online games are rate-limited using callPayTime and
 * paySuccessTime, and the success time comes from outside through setPaySuccessTime. A pending
 * update read from preferences blocks payment. getPayList builds the selectable pay methods from
 * personalpay.json and drops the entry with id 1 when the configured money limits say so. The
 * reward listener receives rewardNumber, which defaults to 1.
 */
package com.ck.sdk.plugin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.IPay;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.PluginFactory;
import com.ck.sdk.bean.PayInfo;
import com.ck.sdk.interfaces.RewardListener;
import com.ck.sdk.utils.CommonUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.ObjectTranslatorUtils;
import com.ck.sdk.utils.TimeUtils;
import com.ck.sdk.utils.UniR;
import com.ck.sdk.utils.UpdateAppUtil;
import com.ck.sdk.utils.files.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CKPay {

    private static final String TAG = "CKPay";

    private static CKPay instance;
    private IPay payPlugin;
    private RewardListener rewardListener;
    /**
     * Both timestamps start at 0, so the first request is never throttled.
     */
    private long callPayTime =0;
    private long paySuccessTime =0;
    private int rewardNumber =1;
    private CKPay() {
    }

    public static CKPay getInstance() {
        if (instance == null) {
            instance = new CKPay();
        }

        return instance;
    }


    public void init() {
        // This must run before pay. Otherwise payPlugin stays null and every pay call opens the
        // test dialog.
        this.payPlugin = (IPay) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_PAY);
    }

    /**
     * 支付接口
     * @param data 支付信息（价格单位：分）
     */
	public void pay(final PayParams data) {
		LogUtil.iT(TAG, "支付接口被游戏调用"+data.getProductId());
        try {
        	CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                public void run() {
                	if (payPlugin == null) {
                        checkPayResultTest(data);
                        return;
                    } else {
                        //game_type不为1时限制支付请求频率
                        if(SPUtil.getInt(CKSDK.getInstance().getContext(),"game_type",0)!=Constants.GAME_ONLINE)
                        {
                            // A request is rejected within 10 s of the last accepted call or 20 s
                            // of the last success. For example, with a call accepted at t=0, a
                            // call at t=8000 is refused, and one at t=12000 passes if the last
                            // success is older than 20 s.
                            if(System.currentTimeMillis()-callPayTime<=10000||System.currentTimeMillis()-paySuccessTime<=20000)
                            {
                                LogUtil.iT(TAG,"currentTimeMillis"+System.currentTimeMillis());
                                LogUtil.iT(TAG,"paySuccessTime"+paySuccessTime);
                                LogUtil.iT(TAG,"callPayTime"+callPayTime);
                                Toast.makeText(CKSDK.getInstance().getContext(),CKSDK.getInstance().getContext().getResources().getString(UniR.getStringId("cksdk_pay_req_too_frequently")),Toast.LENGTH_SHORT).show();
                                // Code 11 is also what the test dialog reports for a simulated
                                // failure.
                                CKSDK.getInstance().onResult(11,"请求太频繁");
                                return;
                            }
                            // The timer is only reset by accepted calls, so rejected taps do not
                            // extend the wait.
                            callPayTime =System.currentTimeMillis();
                        }

						//检测更新信息，有更新就不支付
						boolean update = checkHaveUpdate();
						if(!update)
						{
							// When an update is pending, no result callback is sent to the game.
							payPlugin.pay(data);
						}


                    }

                }
            });
        } catch (Exception e) {
            Log.e("CKSDK", "支付异常", e);
        }
    }

    /**
     * 设置游戏的奖励接口
     * @param rewardListener 游戏实现接口RewardListener，给出奖励数量
     */

    public void setRewardListener(RewardListener rewardListener){
        LogUtil.iT(TAG,"setRewardListener rewardListener="+rewardListener);
        this.rewardListener=rewardListener;
    }

    public RewardListener getRewardListener(){
        return rewardListener;
    }

    /**
     * 调用游戏的奖励接口
     */

    public void onReward(){
        if(rewardListener!=null){
            LogUtil.iT(TAG,"游戏发放砖石 数量："+rewardNumber);
            rewardListener.onReward(rewardNumber);
        }
        else {
            LogUtil.iT(TAG,"奖励接口对象没为空，请cp重新接入");
        }
    }

    /**
     * Starts from the PayInfo list parsed from personalpay.json, or an empty list if that file
     * yields nothing. The id 1 entry is then filtered against the limits held in the stored
     * jsonSdkResult.
     */
    public List<PayInfo> getPayList() {
        LogUtil.iT(TAG, "getPayList called");
        List<PayInfo> list = new ArrayList<PayInfo>();
        JSONArray object = CommonUtil.getDefaultMetaInfoOrAssetsJsonArray(CKSDK.getInstance().getContext(), "personalpay.json");

        if (object != null) {
            list = ObjectTranslatorUtils.jsonArray2pojoList(object, PayInfo.class);
        }

        String jsonSdkResult = SPUtil.getString(CKSDK.getInstance().getContext(), "jsonSdkResult","");
        if (jsonSdkResult!=null  && !"".equals(jsonSdkResult)) {
            JSONObject temp=null;
            try {
                temp = new JSONObject(jsonSdkResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An empty money value defaults to 3000. Only money exactly 0 removes the id 1 entry
            // without looking at totals.
            int money=Integer.valueOf(TextUtils.isEmpty(temp.optString("money"))?"3000":temp.optString("money"));
            if(money==0)
            {
                removeMobile(list);
                LogUtil.iT("list", list.toString());
            }
            else {
                // An empty totalMoney counts as 0, and because 0 >= 0 the id 1 entry is then
                // always removed.
                String sMoneyTotal = TextUtils.isEmpty(temp.optString("totalMoney")) ? "0" : temp.optString("totalMoney").toString();
                int totalMoney = Integer.valueOf(sMoneyTotal);
                int shareTotalMoney=0;
                //本地记录格式：金额_当天零点时间
                String _totalMoney=SPUtil.getString(CKSDK.getInstance().getContext(),"totalMoney","0_"+TimeUtils.getZeroTime());
                // The stored amount counts only if its day stamp equals today's zero time. For
                // example, 500_<today> gives 500, while a stamp from yesterday resets it to 0.
                String[] _totalMoneyList=_totalMoney.split("_");
                if(Long.valueOf(_totalMoneyList[1])==TimeUtils.getZeroTime())
                {
                    shareTotalMoney=Integer.valueOf(_totalMoneyList[0]);
                }
                else
                {
                    shareTotalMoney=0;
                }

                // For example, with totalMoney 1000, a stored 500 keeps the entry and a stored
                // 1000 removes it.
                if (shareTotalMoney >= totalMoney) {
                    removeMobile(list);
                    LogUtil.iT("list", list.toString());
                } else {
                    LogUtil.iT("list", list.toString());
                }
            }
        } else {
            LogUtil.iT("", "未读取配置信息");
        }
        return list;
    }
    /**
     * Removes just the first entry whose id is 1. The break ends the loop right after the removal,
     * so later elements are never visited with shifted indexes.
     */
    private void removeMobile(List<PayInfo> list)
    {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == 1) {
                list.remove(i);
                break;
            }
        }
    }

    public int getMobileMaxPrice(){
        return 1600;
    }

    /**
     * 检测是否需要更新
     * @return 有更新时返回true
     */
    private boolean checkHaveUpdate()
    {
    	// Returns true only when updateApkData is present, parses as JSON, and
    	// UpdateAppUtil.analysData reports an update. A parse error yields false, so payment goes
    	// ahead.
    	boolean update=false;
        String strUpdateJsonData = SPUtil.getString(CKSDK.getInstance().getContext(),"updateApkData","");
        //强制更新的数据
        if(!TextUtils.isEmpty(strUpdateJsonData))
        {
            try {
                JSONObject updateJsonData = new JSONObject(strUpdateJsonData);
                boolean updateResult=UpdateAppUtil.analysData(updateJsonData,CKSDK.getInstance().getContext());
                if(updateResult)
                {
                    update=true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return update;
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be chosen. The negative
     * button simulates success and the positive button simulates failure.
     */
    private void checkPayResultTest(final PayParams data) {
        new AlertDialog.Builder(CKSDK.getInstance().getContext())
                .setMessage("点击\"成功测试\"，会收到成功支付回调;点击\"失败测试\"，会收到支付失败回调\nproductId = "
                        + data.getProductId() + ";  price=" + data.getPrice() + "分;  productName=" + data.getProductName())
                .setNegativeButton("成功测试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only product id and name are set on the result passed to onPayResult.
                        PayResult result = new PayResult();
                        result.setProductID(data.getProductId());
                        result.setProductName(data.getProductName());

                        CKSDK.getInstance().onPayResult(result);
                        showTip("");
                    }
                })
                .setPositiveButton("失败测试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CKSDK.getInstance().onResult(11, "pay failed. error:测试支付失败");
                    }
                })
                .setCancelable(false)
                .create().show();
    }

	public void setCallPayTime(long callPayTime) {
		this.callPayTime = callPayTime;
	}

	public void setPaySuccessTime(long paySuccessTime) {
		this.paySuccessTime = paySuccessTime;
	}

	public void setRewardNumber(int rewardNumber) {
		this.rewardNumber = rewardNumber;
	}

    private void showTip(String payId) {
        Toast.makeText(CKSDK.getInstance().getContext(),
                "模拟功能实现,支付成功 ", Toast.LENGTH_SHORT).show();
    }
}
