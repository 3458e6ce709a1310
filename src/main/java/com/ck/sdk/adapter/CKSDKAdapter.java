/*
 * Base for channel adapters of the SDK: it gives empty defaults for the ICKSDK entry points and
 * supplies helpers that report login and payment outcomes to the CKSDK singleton and to
 * CKAppEvents. Login goes from loginToCKServer to LoginHttpAsyncTask, whose result handler stores
 * the user ID, delivers a LoginResult and then calls the onLoginSuccess hooks. Order fetching goes
 * through GetOrderHttpAsyncTask or its map-based twin, which convert the server's "result" object
 * into a string map and hand it to parseOrderInfo or parseOrderInfoRequestMap for a subclass to
 * override. Failures are reported through CKSDK.onResult with code 5 for login and 11 for payment
 * and orders.
 */
package com.ck.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.SDKParams;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.ICKSDK;
import com.ck.sdk.plugin.CKAppEvents;
import com.ck.sdk.utils.CommonUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.UniR;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.net.HttpAsyncTask;
import com.ck.sdk.utils.net.HttpAsyncTaskMapRequest;
import com.ck.sdk.utils.net.RequestParamUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CKSDKAdapter implements ICKSDK {
    @Override
    public void initSDK(Activity context, SDKParams params, JSONObject orderInfo) {

    }

    @Override
    public void login() {

    }

    @Override
    public void exit(ExitIAPListener exitIAPListener) {

    }

    @Override
    public void moreGame() {

    }

    @Override
    public void submitExtraData(UserExtraData data) {

    }

    @Override
    public void pay(PayParams data) {
    }

    /**
     * Hook a subclass can override; the two-argument form below calls it after the server login
     * succeeds, so overriding either one is enough to react to login.
     */
    protected void onLoginSuccess() {

    }

    protected void onLoginSuccess(String uid, String token) {
        onLoginSuccess();
    }

    protected void onLoginFail(String msg) {
        // A null message is replaced by a default login-failure text before it reaches CKSDK.
        CKSDK.getInstance().onResult(5,msg==null?"登录失败":msg);
    }

    protected void loginToCKServer(JSONObject params, Context context) {
        // The two overloads differ only in how the RequestBean is built: the V1 builder takes just
        // the params, the other also takes a split channel ID. Both send it with the same task, so
        // the outcome arrives asynchronously in its onPostExecute.
        RequestBean requestBean = RequestParamUtil.getLoginRequesBeanV1(params);
        new LoginHttpAsyncTask(context).execute(requestBean);
    }
    protected void loginToCKServer(JSONObject params, Context context,String split_channelid) {
        RequestBean requestBean = RequestParamUtil.getLoginRequestBean(split_channelid,params);
        new LoginHttpAsyncTask(context).execute(requestBean);
    }

    protected void onPaySuccess(final PayParams params) {
        // An empty pay SDK type is filled with Constants.PAYTYPE_CHANNEL as a string; this must
        // happen first because the event record and Integer.parseInt below both read it.
        if (TextUtils.isEmpty(params.getPaySdk()))
            params.setPaySdk("" + Constants.PAYTYPE_CHANNEL);

        // The product ID must be numeric: Long.parseLong throws NumberFormatException otherwise,
        // before any result is delivered.
        CkEventTool.setPaySuccess(params.getPaySdk(), Long.parseLong(params.getProductId()), 1);

        final PayResult payResult = new PayResult();
        payResult.setProductID(params.getProductId());
        payResult.setPaySdkType(Integer.parseInt(params.getPaySdk()));
        payResult.setPrice(params.getPrice());
        payResult.setProductName(params.getProductName());
        // The pay callback is posted to the main thread, while the analytics call after it runs on
        // the caller's thread and may run before the callback.
        CKSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CKSDK.getInstance().onPayResult(payResult);
            }
        });
        CKAppEvents.getInstance().paySucess(params);
    }

    protected void onPayFail(String msg) {
        CKSDK.getInstance().onResult(11,msg);
        // This overload has no PayParams, so analytics receive null.
        CKAppEvents.getInstance().payFail(null);
    }

    protected void onPayFail(PayParams data, String msg) {
        CKSDK.getInstance().onResult(11,msg);
        CKAppEvents.getInstance().payFail(data);
    }

    protected void onCKPayFail(PayParams payParams, String errCode, String errMsg) {
        if (TextUtils.isEmpty(payParams.getPaySdk()))
            payParams.setPaySdk("" + Constants.PAYTYPE_CHANNEL);

        // The failure event carries the server error code and message, then the common failure
        // path reports errMsg with code 11 and logs analytics without the order data.
        CkEventTool.setPayFail(payParams.getPaySdk(), errCode, errMsg);

        onPayFail(errMsg);
    }
    /**
     * 准备支付信息，原样存取，在支付结果中使用
     */
    public void parseOrderInfoRequestMap(HashMap<String,String> requestBean, HashMap<String,String> paramsFilled){}
    /**
     * 准备支付信息，原样存取，在支付结果中使用
     */
    public void parseOrderInfo(RequestBean requestBean, HashMap<String,String> paramsFilled){}

    public class LoginHttpAsyncTask extends HttpAsyncTask<JSONObject> {

        private Context context;

        public LoginHttpAsyncTask(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // A null result is treated as a network failure: a localized toast is looked up by
            // resource name and the login is reported as failed.
            if (result == null) {
                Toast.makeText(context, context.getResources().getString(UniR.getStringId("cksdk_common_network_err")), Toast.LENGTH_SHORT).show();
                CKSDK.getInstance().onResult(5,"网络异常");
            }
            else {
                LogUtil.iT("", "登录返回的result "+result.toString());
                try {
                    int resultcode = result.getInt("resultCode");
                    // Any non-zero resultCode is an error whose errMsg is shown and reported;
                    // getString throws JSONException if errMsg is absent, which lands in the catch
                    // below.
                    if (resultcode != 0) {
                        String errormsg = result.getString("errMsg");
                        Toast.makeText(mContext,errormsg, Toast.LENGTH_SHORT).show();
                        CKSDK.getInstance().onResult(5,errormsg);
                    }
                    else {
                        JSONObject sucResult = result.optJSONObject("result");
                        String uid = sucResult.optString("uid");
                        String token = sucResult.optString("token");
                        // Stored under "USER_ID" before the result goes out, so later readers of
                        // that preference see the new user.
                        SPUtil.setString(context,"USER_ID",uid);
                        LoginResult loginResult = new LoginResult(uid, CKSDK.getInstance().getCurrChannel()+"", token,CKSDK.getInstance().getCKAppID()+"");
                        CKSDK.getInstance().onLoginResult(loginResult);
                        // CKSDK gets the login result before the subclass hook runs.
                        onLoginSuccess(uid,token);
                    }

                } catch (JSONException e) {
                    CKSDK.getInstance().onResult(5,"数据解析异常");
                    e.printStackTrace();
                }
            }
        }
    }

    public class GetOrderHttpAsyncTask extends HttpAsyncTask<JSONObject> {
        RequestBean requestBean;
        public GetOrderHttpAsyncTask(Context context, RequestBean requestBean) {
            super(context,true,true);
            this.requestBean = requestBean;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                CKSDK.getInstance().onResult(11,"网络异常");
            }
            else {
                try {
                    int resultcode = result.getInt("resultCode");
                    // Only a negative resultCode counts as failure here, so zero and positive
                    // codes go on to parse "result"; the map-based task below rejects any non-zero
                    // code.
                    if (resultcode<0) {
                        String errormsg = result.getString("errMsg");
                        Toast.makeText(mContext,errormsg, Toast.LENGTH_SHORT).show();
                        CKSDK.getInstance().onResult(11,"获取订单失败");
                    }
                    else {
                        JSONObject jsonResult = result.getJSONObject("result");
                        HashMap<String,String> paramsFilled = CommonUtil.parseJSON2Map(jsonResult,new HashMap<>());
                        // The original request bean is passed along with the server's fields so
                        // the subclass can pair what it sent with what came back.
                        parseOrderInfo(requestBean,paramsFilled);
                    }

                } catch (JSONException e) {
                    CKSDK.getInstance().onResult(11,"订单解析异常");
                    e.printStackTrace();
                }
            }
        }
    }

    protected class GetOrderHttpAsyncTaskWithMap extends HttpAsyncTaskMapRequest<JSONObject> {
        HashMap<String,String> requestBean;

        public GetOrderHttpAsyncTaskWithMap(Context context, HashMap<String,String> requestBean) {
            super(context,true,true);
            this.requestBean = requestBean;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                CKSDK.getInstance().onResult(11,"网络异常");
            }
            else {
                try {
                    int resultcode = result.getInt("resultCode");
                    if (resultcode != 0) {
                        String errormsg = result.getString("errMsg");
                        Toast.makeText(mContext,errormsg, Toast.LENGTH_SHORT).show();
                        CKSDK.getInstance().onResult(11,"获取订单失败");
                    }
                    else {
                        JSONObject jsonResult = result.getJSONObject("result");
                        HashMap<String,String> paramsFilled = CommonUtil.parseJSON2Map(jsonResult,new HashMap<>());
                        parseOrderInfoRequestMap(requestBean, paramsFilled);
                    }

                } catch (JSONException e) {
                    CKSDK.getInstance().onResult(11,"订单解析异常");
                    e.printStackTrace();
                }
            }
        }
    }
}
