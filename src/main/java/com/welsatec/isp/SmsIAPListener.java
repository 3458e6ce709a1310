/*
 * Receives CKSDK callbacks and runs one-item purchases for the game. mInit is set when the init
 * result arrives and cleared on result code 2, and StartIap pays only while it is set. The id
 * being bought is held in mIapName from StartIap until a success or failure callback reports it
 * through g.f and resets it to 0. Only one purchase is therefore tracked at a time, and a second
 * StartIap before the callback replaces the first id. Product names and prices come from two
 * lookup tables keyed by the same ids 1 to 23.
 */
package com.welsatec.isp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ck.sdk.ICKSDKListener;
import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.plugin.CKPay;
import com.welsatec.spaceracing2ck.GameActivity;
import com.welsatec.util.g;

public class SmsIAPListener implements ICKSDKListener {
    private final String TAG = "SmsIAPListener";
    /**
     * The constructor casts its argument, so it must be a GameActivity or a ClassCastException is
     * thrown. It is used to dismiss the progress dialog after a payment result.
     */
    private GameActivity context;
    /**
     * False until onInitResult; result code 2 resets it.
     */
    private boolean mInit = false;
    /**
     * Id of the purchase in progress, or 0 when none.
     */
    private int mIapName = 0;

    public SmsIAPListener(Context context) {
        this.context = (GameActivity) context;
    }

    /**
     * Maps a product id to the name sent as both product name and description; ids outside 1 to 23
     * give an empty string.
     */
    static public String GetIapName(int vendorId) {
        String iapName = "";
        switch (vendorId) {
            case 1:
                iapName = "10水晶";
                break;
            case 2:
                iapName = "55水晶";
                break;
            case 3:
                iapName = "200水晶";
                break;
            case 4:
                iapName = "350水晶";
                break;
            case 5:
                iapName = "900水晶";
                break;
            case 6:
                iapName = "1800水晶";
                break;
            case 7:
                iapName = "3500水晶";
                break;
            case 8:
                iapName = "7000水晶";
                break;
            case 9:
                iapName = "620000矿石";
                break;
            case 10:
                iapName = "初级礼包";
                break;
            case 11:
                iapName = "无敌毒蝎号";
                break;
            case 12:
                iapName = "中级礼包";
                break;
            case 13:
                iapName = "外星人超神套装";
                break;
            case 14:
                iapName = "高级礼包";
                break;
            case 15:
                iapName = "终极礼包";
                break;
            case 16:
                iapName = "初级装备礼包";
                break;
            case 17:
                iapName = "中级装备礼包";
                break;
            case 18:
                iapName = "高级装备礼包";
                break;
            case 19:
                iapName = "终极装备礼包";
                break;
            case 20:
                iapName = "5水晶";
                break;
            case 21:
                iapName = "112水晶";
                break;
            case 22:
                iapName = "170水晶";
                break;
            case 23:
                iapName = "230水晶";
                break;

        }
        return iapName;
    }

    /**
     * Prices for the same ids as GetIapName, kept as decimal strings that StartIap parses; ids
     * outside 1 to 23 give an empty string. For example, id 20 gives "10" and id 8 gives "34800".
     */
    static public String GetIapPrice(int vendorId) {
        String price = "";
        switch (vendorId) {
            case 1:
                price = "100";
                break;
            case 2:
                price = "500";
                break;
            case 3:
                price = "1800";
                break;
            case 4:
                price = "3000";
                break;
            case 5:
                price = "6800";
                break;
            case 6:
                price = "12800";
                break;
            case 7:
                price = "19800";
                break;
            case 8:
                price = "34800";
                break;
            case 9:
                price = "2500";
                break;
            case 10:
                price = "800";
                break;
            case 11:
                price = "1800";
                break;
            case 12:
                price = "2200";
                break;
            case 13:
                price = "2800";
                break;
            case 14:
                price = "12800";
                break;
            case 15:
                price = "19900";
                break;
            case 16:
                price = "500";
                break;
            case 17:
                price = "1200";
                break;
            case 18:
                price = "3000";
                break;
            case 19:
                price = "6800";
                break;
            case 20:
                price = "10";
                break;
            case 21:
                price = "1000";
                break;
            case 22:
                price = "1500";
                break;
            case 23:
                price = "2000";
                break;
        }
        return price;
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onPayResult(PayResult payResult) {
        // Success path: reports the pending id with g.i(7), then clears it and closes the progress
        // dialog. The failure branch of onResult does the same with g.i(8).
        Log.d(TAG, "SDK pay succ, msg : " + payResult);
        g.f(mIapName, g.i(7));
        mIapName = 0;
        context.dismissProgressDialog();

    }

    @Override
    public void onResult(int code, String msg) {
        // Code 11 ends the pending purchase as failed. Code 2 marks init as failed, so later
        // StartIap calls take the refusal branch. Code 5 and all other codes are only logged.
        switch (code) {
            case 11:
                Log.e(TAG, "pay falied code  " + code + "msg " + msg);
                g.f(mIapName, g.i(8));
                mIapName = 0;
                context.dismissProgressDialog();
                break;
            case 5:
                Log.e(TAG, "login falied code  " + code + "msg " + msg);
                break;
            case 2:
                mInit = false;
                Log.e(TAG, "SDK Init failed, msg : " + msg);
                break;
            default:
                Log.e(TAG, "code  " + code + "msg " + msg);

        }
    }

    @Override
    public void onInitResult(InitResult result) {
        mInit = true;
        Log.d(TAG, "Init finish & Succ ");
    }

    @Override
    public void onLoginResult(LoginResult result) {

    }

    @Override
    public void onSwitchAccount() {

    }

    @Override
    public void onSwitchAccount(LoginResult result) {

    }

    @Override
    public void onAuthResult(boolean socialPlatform, int errorCode,
                             String msg, String param) {

    }

    /**
     * Stores the id first so the later payment callback can report it. With init done, it builds a
     * one-item order: for id 3 the product id is "3", the price is 1800 and the name comes from
     * GetIapName. An id with no table entry gives an empty price string, and Integer.valueOf then
     * throws NumberFormatException. Without init, the id is reported at once with g.i(8) and
     * cleared, and a long toast is shown.
     */
    public void StartIap(Context activity, int iapName) {
        this.mIapName = iapName;
        if (mInit) {
            PayParams params = new PayParams();
            params.setProductId(String.valueOf(mIapName));
            params.setPrice(Integer.valueOf(GetIapPrice(mIapName)));
            params.setBuyNum(1);
            params.setProductName(GetIapName(mIapName));
            params.setProductDesc(GetIapName(mIapName));
            CKPay.getInstance().pay(params);

        } else {
            g.f(mIapName, g.i(8));
            mIapName = 0;
            Toast.makeText(activity, "初始化失败，请稍后再试。", Toast.LENGTH_LONG).show();
        }
    }
}
