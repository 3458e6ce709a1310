/*
 * Bridges the game and a channel user plugin: it forwards login, logout, exit, data reports,
 * account-center and async calls to the plugin, and feeds screen and level transitions to ad
 * loading and event logging. When init() finds no plugin, most calls fall back to simulated
 * results with toasts, test dialogs or the device id, so games can run without a channel. Screen
 * methods keep shared state (viewState, level_id, toLevelTime) that later item and popup events
 * read. init() must run first, because every other method checks userPlugin, which only init()
 * assigns.
 */
package com.ck.sdk.plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PluginFactory;
import com.ck.sdk.SDKTools;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.GameMsgListener;
import com.ck.sdk.interfaces.IUser;
import com.ck.sdk.interfaces.SendUserDataCallBack;
import com.ck.sdk.utils.DeviceUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.UniR;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.net.HttpAsyncTask;
import com.ck.sdk.utils.net.RequestParamUtil;
import com.ck.sdk.utils.net.SubmitExtraDataUtil;
import com.ck.sdk.widget.UserAgreementDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CKUser {
    /**
     * Public, static and not final; not read anywhere in this class.
     */
    public static int ASYNACTION_TYPE0 = 0;
    /**
     * Lazily created by getInstance() and never reset, so all callers share one plugin reference
     * and one set of screen state.
     */
    private static CKUser instance;
    private static final String TAG = CKUser.class.getSimpleName();
    /**
     * Stays null until init() runs, and stays null if the factory finds no user plugin; a null
     * here selects the simulated branch in nearly every method.
     */
    private IUser userPlugin;
    /**
     * Last non-null report given to submitExtraData(), exposed through getExtraData().
     */
    private UserExtraData extraData;
    /**
     * Stored only so the rest of the SDK can fetch it through getGameMsgListener(); nothing here
     * calls it.
     */
    private GameMsgListener gameMsgListener;
    /**
     * Start time in milliseconds, set by both toLevel variants and read by exitLevel(String,
     * boolean) to get the level duration.
     */
    private long toLevelTime;
    private int viewState = -1;//-1：无、1：关卡界面、2：结算界面、3：主界面、4：商城界面
    /**
     * Set only by toLevel(String) and never cleared on exit, so item and popup events after a
     * level still carry the last level id.
     */
    private String level_id;
    private SendUserDataCallBack sendUserDataCallBack;//发送用户信息回调
    public static final String USERFIRSTSTARTTIME = "userFirstStartTime";

    private CKUser() {
    }

    // 初始化登录
    public void init() {
        //记录首次启动时间
        if (SPUtil.getLong(CKSDK.getInstance().getContext(), USERFIRSTSTARTTIME, -1) < 0) {
            // The stored value defaults to -1 when absent, so the time is written only on the
            // first launch and never overwritten later.
            SPUtil.setLong(CKSDK.getInstance().getContext(), USERFIRSTSTARTTIME, System.currentTimeMillis());
        }
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_USER);
        // With no plugin, init succeeds at once with an empty InitResult, so the game can go on
        // without a channel.
        if (userPlugin == null) {
            CKSDK.getInstance().onInitResult(new InitResult());
            Toast.makeText(CKSDK.getInstance().getContext(), "模拟功能实现,初始化成功", Toast.LENGTH_SHORT).show();
        } else if (!CKSDK.getInstance().isOnlineGame()) {//联网游戏不弹用户协议
            LogUtil.iT(TAG, "显示用户协议对话框");
            String show_agreement = SDKTools.getMetaData(CKSDK.getInstance().getContext(), "show_agreement");
            // The dialog is shown only when the manifest meta-data value is exactly "show"; a
            // missing key gives null, and equals() then returns false.
            if ("show".equals(show_agreement)) {
                UserAgreementDialog userAgreementDialog = new UserAgreementDialog(CKSDK.getInstance().getContext());
                userAgreementDialog.show();
            }
        }
    }

    public static CKUser getInstance() {
        if (instance == null) {
            instance = new CKUser();
        }
        return instance;
    }

    /**
     * 账号登录
     */
    public void login() {
        LogUtil.iT(TAG, "login called; userPlugin==" + userPlugin);
        //在主线程调用渠道登录
        CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Simulated login uses the device id as both user id and token, and stores it as
                // USER_ID so getUserId() returns it.
                if (userPlugin == null) {//模拟设置userid等于设备号id，模拟游戏端获取用户id
                    SPUtil.setString(CKSDK.getInstance().getContext(), "USER_ID", DeviceUtil.getIMEI(CKSDK.getInstance().getContext()));
                    LoginResult loginResult = new LoginResult(DeviceUtil.getIMEI(CKSDK.getInstance().getContext()), String.valueOf(CKSDK.getInstance().getCurrChannel()), DeviceUtil.getIMEI(CKSDK.getInstance().getContext()), "" + CKSDK.getInstance().getCKAppID());
                    CKSDK.getInstance().onLoginResult(loginResult);
                    Toast.makeText(CKSDK.getInstance().getContext(), "模拟功能实现,登陆成功", Toast.LENGTH_SHORT).show();
                } else {
                    userPlugin.login();
                }
            }
        });

    }

    /**
     * Unlike login(), this variant has no simulated path: without a plugin the call does nothing.
     */
    public void login(final String customData) {
        LogUtil.iT(TAG, "login called ");
        if (userPlugin != null) {
            CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.login(customData);
                }
            });
        }
    }

    /**
     * 是否支持账号切换
     *
     * @return
     */
    public boolean isSupportLogout() {
        // Reports false when no plugin is loaded, rather than failing on the null reference.
        return (userPlugin == null) ? false : userPlugin.isSupportLogout();
    }

    /**
     * 账号切换
     */
    public void logout() {
        LogUtil.iT(TAG, "logout called ");
        if (userPlugin != null) {
            userPlugin.logout();
        }
    }

    /**
     * 数据上报
     *
     * @param extraData
     */
    public void submitExtraData(final UserExtraData extraData) {
        LogUtil.iT(TAG, "submitExtraData called");
        // With no plugin, nothing is reported and the report is not stored, so getExtraData()
        // keeps its earlier value.
        if (userPlugin == null) {
            LogUtil.iT(TAG, "userPlugin is null");
        } else {
            // Only the plugin call is posted to the UI thread; the lines after it run at once on
            // the caller's thread, so the server report may go out before the plugin sees the
            // data.
            CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.submitExtraData(extraData);
                }
            });

            // The report is posted to the plugin before this check, so the plugin can receive
            // null, while null is logged here and not stored.
            if (extraData != null) {
                this.extraData = extraData;
                LogUtil.iT(TAG, "CallType=" + extraData.getCallType());
                // Maps the call type to the code sent by SubmitExtraDataUtil: 0 sends 2, 3 sends
                // 1, 2 sends 10 and 10 sends 11. Any other type skips that upload but is still
                // stored and passed to CKAppEvents.
                if (extraData.getCallType() == 0) {
                    SubmitExtraDataUtil.submitExtraData(extraData, 2);
                } else if (extraData.getCallType() == 3) {
                    SubmitExtraDataUtil.submitExtraData(extraData, 1);
                } else if (extraData.getCallType() == 2) {
                    SubmitExtraDataUtil.submitExtraData(extraData, 10);
                } else if (extraData.getCallType() == 10) {
                    SubmitExtraDataUtil.submitExtraData(extraData, 11);
                }
                CKAppEvents.getInstance().setEvent(extraData);
            } else {
                LogUtil.iT(TAG, "extraData is null");
            }
        }
    }

    /**
     * 退出
     *
     * @param exitIAPListener
     */
    public void exit(final ExitIAPListener exitIAPListener) {
        LogUtil.iT(TAG, "exit called ");
        CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The simulated exit shows a toast and then hands control to the game's own exit
                // through showExit().
                if (userPlugin == null) {//模拟平台退出
                    showTip();
                    exitIAPListener.showExit();//默认使用cp的退出活动
                } else {
                    userPlugin.exit(exitIAPListener);
                }
            }
        });
        // This ad work runs right after posting the exit, without waiting for the plugin or
        // dialog. For offline games it closes one ad at once and loads another 500 ms later on the
        // main looper.
        if (!CKSDK.getInstance().isOnlineGame()) {
            //连网游戏不用CK平台广告
            CKAd.getInstance().closeAA(1, 11);
            new Handler(CKSDK.getInstance().getContext().getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    CKAd.getInstance().loadAd(2, 3);
                }
            }, 500);
        }

    }

    private void showTip() {
        Toast.makeText(CKSDK.getInstance().getContext(), "模拟功能实现,默认使用cp退出", Toast.LENGTH_SHORT).show();
    }

    /**
     * 更多游戏
     */
    public void moreGame() {
        LogUtil.iT(TAG, "moreGame called userPlugin" + userPlugin);
        if (userPlugin != null) {
            CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.iT("CKUser", "userPlugin.moreGame() call");
                    userPlugin.moreGame();
                }
            });
        }
    }

    /**
     * 音乐开关状态
     *
     * @return
     */
    public boolean isMusicEnabled() {
        return (userPlugin == null) ? false : userPlugin.isMusicEnabled();
    }

    /**
     * 是否支持账号中心
     *
     * @return
     */
    public boolean isSupportAccountCenter() {
        LogUtil.iT(TAG, "isSupportAccountCenter called ");
        return (userPlugin == null) ? false : userPlugin.isSupportAccountCenter();
    }

    /**
     * 调用账号中心界面
     *
     * @return
     */
    public boolean showAccountCenter() {
        // result is true whenever a plugin exists, because the plugin call returns nothing; true
        // means only that the call was made, not that an account center is supported.
        LogUtil.iT("CKUser", "showAccount called ");
        boolean result = false;
        if (userPlugin == null) {
            result = false;
        } else {
            userPlugin.showAccountCenter();
            result = true;
        }
        return result;
    }

    /**
     * 设置游戏的类型
     *
     * @param gameType
     */
    @Deprecated
    public void setGameType(int gameType) {
        // Writes the same "game_type" key as the two-argument form, but takes the context from
        // CKSDK instead of the caller.
        LogUtil.iT(TAG, "setGameType:这是废弃接口，请参考最新文档重新接入" + gameType);
        SPUtil.setInt(CKSDK.getInstance().getContext(), "game_type", gameType);
    }

    public void setGameType(int gameType, Context context) {
        LogUtil.iT(TAG, "setGameType:" + gameType);
        SPUtil.setInt(context, "game_type", gameType);
    }

    public boolean isLoinToCp() {
        // The LoginToCp SDK parameter is read twice; a null, meaning absent, gives false.
        return CKSDK.getInstance().getSDKParams().getBoolean("LoginToCp") == null ? false : CKSDK.getInstance().getSDKParams().getBoolean("LoginToCp");
    }

    /**
     * @param level_type
     * @param level_name
     */
    @Deprecated

    public void toLevel(int level_type, String level_name) {
        // Unlike toLevel(String), this version records no level id and logs no start event; it
        // only sets viewState and the timer and loads the ad.
        LogUtil.iT("CKUser", "toLevel called 这是废弃接口，请参考最新文档重新接入");
        viewState = 1;
        toLevelTime = System.currentTimeMillis();
        if (userPlugin == null) {
            toastMsg("进入关卡");
        } else {
            CKAd.getInstance().loadAd(1, 7);
        }
    }

    @Deprecated

    public void exitLevel(int level_id, String level_name, boolean isSuccess) {
        LogUtil.iT("CKUser", "exitLevel called 这是废弃接口，请参考最新文档重新接入");
        viewState = -1;
        if (userPlugin == null) {
            toastMsg("退出关卡");
        } else {
            // This duration is computed but not passed anywhere in this method; only the ad calls
            // below run.
            long level_time = System.currentTimeMillis() - toLevelTime;
            CKAd.getInstance().loadAd(2, 2);
            CKAd.getInstance().closeAA(1, 2);
        }
    }

    /**
     * 进入关卡
     *
     * @param level_id 关卡ID
     */
    public void toLevel(String level_id) {
        LogUtil.iT(TAG, "toLevel called ; level_id=" + level_id);
        // viewState codes, as listed on the field: 1 level, 2 settlement, 3 main view, 4 store;
        // every matching exit method puts it back to -1.
        viewState = 1;
        // The timer and level id are set before the plugin check, so they update in simulated mode
        // too.
        toLevelTime = System.currentTimeMillis();
        this.level_id = level_id;
        if (userPlugin == null) {
            toastMsg("进入关卡");
        } else {
            CkEventTool.setStartLevel(level_id);
            CKAd.getInstance().loadAd(1, 7);
        }
    }

    /**
     * 退出关卡
     *
     * @param level_id  关卡ID
     * @param isSuccess 过关是否成功
     */
    public void exitLevel(String level_id, boolean isSuccess) {
        LogUtil.iT(TAG, "exitLevel called level_id=" + level_id);
        viewState = -1;
        if (userPlugin == null) {
            toastMsg("退出关卡");
        } else {
            // Duration in milliseconds from the latest toLevel call. For example, entering at
            // 10,000 and exiting at 55,000 gives 45,000. If toLevel was never called, toLevelTime
            // is 0 and this gives the full current epoch time.
            long level_time = System.currentTimeMillis() - toLevelTime;
            // The level id passed in here is what gets logged; the stored level_id field is
            // neither compared nor cleared.
            CkEventTool.exitLevel(level_id, isSuccess, level_time);
            CKAd.getInstance().loadAd(2, 2);
            CKAd.getInstance().closeAA(1, 2);
        }
    }

    /**
     * 进入商城
     */
    public void toStore() {
        LogUtil.iT(TAG, "toStore called ");
        viewState = 4;
        if (userPlugin == null) {
            toastMsg("进入商城");
        } else {
            CKAd.getInstance().loadAd(1, 6);
        }
    }

    /**
     * 退出商城
     */
    public void exitStore() {
        LogUtil.iT(TAG, "exitStore called ");
        viewState = -1;
        if (userPlugin == null) {
            toastMsg("退出商城");
        } else {
            CKAd.getInstance().loadAd(2, 1);
            CKAd.getInstance().closeAA(1, 1);
        }
    }

    /**
     * 进入主界面
     */
    public void toMainView() {
        LogUtil.iT(TAG, "toMainView called ");
        viewState = 3;
        if (userPlugin == null) {
            toastMsg("进入主界面");
        } else {
            CKAd.getInstance().loadAd(1, 8);
        }
    }

    /**
     * 进入网游商城
     */
    public void toOLStore() {
        LogUtil.iT(TAG, "toOLStore called ");
        // Shares code 4 with toStore(), so later item events cannot tell the online store from the
        // normal store.
        viewState = 4;
        if (userPlugin == null) {
            toastMsg("进入网游商城");
        } else {
            CKAppEvents.getInstance().toOLStore();
        }

    }

    /**
     * 退出主界面
     */
    public void exitMainView() {
        LogUtil.iT(TAG, "exitMainView called ");
        viewState = -1;
        if (userPlugin == null) {
            toastMsg("退出主界面");
        } else {
            // Unlike the level and store exits, leaving the main view only closes an ad and loads
            // none.
            CKAd.getInstance().closeAA(1, 10);
        }
    }

    /**
     * 进入结算页
     */
    public void toSettlement() {
        LogUtil.iT(TAG, "toSettlement called ");
        viewState = 2;
        if (userPlugin == null) {
            toastMsg("进入结算页");
        } else {
            CKAd.getInstance().loadAd(1, 9);
        }
    }

    /**
     * 退出结算页
     */
    public void exitSettlement() {
        LogUtil.iT(TAG, "exitSettlement called ");
        viewState = -1;
        if (userPlugin == null) {
            toastMsg("退出结算页");
        } else {
            CKAd.getInstance().closeAA(1, 5);
        }
    }

    /**
     * 游戏操作回调监听器
     *
     * @param gameMsgListener
     */
    public void setGameMsg(GameMsgListener gameMsgListener) {
        this.gameMsgListener = gameMsgListener;
        LogUtil.iT(TAG, "setGameMsg");
    }

    /**
     * 获得道具
     *
     * @param equipment_id 道具Id
     * @param get_type     获得方式
     */
    public void getEquipment(String equipment_id, int get_type) {
        LogUtil.iT(TAG, "getEquipment called ");
        if (userPlugin == null) {
            toastMsg("获得道具,id=" + equipment_id);
        } else {
            // The current viewState travels with the event, so item events show which screen the
            // item was gained on, or -1 between screens.
            CkEventTool.getEquipment(equipment_id, get_type, viewState);
        }
    }

    /**
     * 使用道具
     *
     * @param equipment_id  道具Id
     * @param remain_qty    使用后剩余数量
     */
    public void consumeEquipment(String equipment_id, int remain_qty) {
        LogUtil.iT(TAG, "consumeEquipment called ");
        if (userPlugin == null) {
            toastMsg("使用道具,id=" + equipment_id);
        } else {
            // Both the screen code and the last level id go with the event; level_id is null if
            // toLevel(String) has never been called.
            CkEventTool.consumeEquipment(equipment_id, remain_qty, viewState, level_id);
        }
    }

    public void popupSale(String popup_id) {
        LogUtil.iT(TAG, "popupSale called ");
        if (userPlugin == null) {
            toastMsg("弹出营销礼包,id=" + popup_id);
        } else {
            CkEventTool.popupSale(popup_id, viewState, level_id);
        }
    }

    private void toastMsg(final String msg) {
        // Posted to the UI thread because the screen and item methods may be called from a game
        // thread, and Toast must be shown from the main thread.
        CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CKSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 发送cp用户信息到CK服务器
     *
     * @param userId   cp账号id
     * @param userName cp账号名称
     */
    public void sendUserDataToCkServer(Context context, String userId, String userName, SendUserDataCallBack sendUserDataCallBack) {
        // The callback is kept in a shared field; the test dialog and the async task both read it
        // when they finish. A later call replaces it, so any reply still pending goes to the
        // newest callback.
        this.sendUserDataCallBack = sendUserDataCallBack;
        LogUtil.iT("CKUser", "sendUserDataToCkServer called userId = " + userId + ";userName=" + userName);
        if (userPlugin == null) {
            CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendUserResultTest();
                }
            });
        } else {
            // Only the real path checks the user id; an empty or null id fails at once, before any
            // request is built.
            if (TextUtils.isEmpty(userId)) {
                sendUserDataCallBack.sendUserDataFail("处理失败,传入的数据为空!");
                return;
            }
            JSONObject verifyInfo = new JSONObject();
            try {
                verifyInfo.put("userId", userId);
                // A null user name falls back to the user id, so the server always receives both
                // fields.
                verifyInfo.put("userName", userName != null ? userName : userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBean requestBean = RequestParamUtil.getLoginRequestBean("10001", verifyInfo);
            // loginType "2" is added on top of the login request that RequestParamUtil builds with
            // request code "10001".
            requestBean.addParam("loginType", "2");
            // Only for app id 1064, the request URL is replaced by the SDK switch URL plus the
            // login-auth suffix from Constants.
            if (CKSDK.getInstance().getCKAppID() == 1064) {
                LogUtil.iT("CKUser", "大航海时代");
                requestBean.setApiUrl(CKSDK.getInstance().getSdkSwichUrl() + Constants.getloginAuthSuffix());
            }
            new SendUserDataToCkServerHttpAsyncTask(context).execute(requestBean);
        }
    }

    private void sendUserResultTest() {
        // The buttons are swapped on purpose for testing: the negative button, "成功测试", triggers
        // success, and the positive button, "失败测试", triggers failure.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(CKSDK.getInstance().getContext()).setMessage("点击\"成功测试\"，会收到发送用户信息成功回调;" +
                "点击\"失败测试\"，会收到发送用户信息回调").setNegativeButton("成功测试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendUserDataCallBack.sendUserDataSuccess();
            }
        }).setPositiveButton("失败测试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendUserDataCallBack.sendUserDataFail("模拟发送失败");
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * 发起发送用户信息异步请求
     */
    protected class SendUserDataToCkServerHttpAsyncTask extends HttpAsyncTask<JSONObject> {
        /**
         * Kept so the result can be handled in onPostExecute, where it is used for the resource
         * lookup, the network-error toast and saving USER_ID.
         */
        private Context context;

        public SendUserDataToCkServerHttpAsyncTask(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // A null result is treated as a network failure: a localized toast is shown and the
            // callback gets "网络异常".
            if (result == null) {
                Toast.makeText(context, context.getResources().getString(UniR.getStringId("cksdk_common_network_err")), Toast.LENGTH_SHORT).show();
                sendUserDataCallBack.sendUserDataFail("网络异常");
            } else {
                try {
                    // getInt and getString throw when a key is missing, which sends the flow to
                    // the catch below and reports "数据解析异常".
                    int resultcode = result.getInt("resultCode");
                    // Any code other than 0 is a server-side failure, and the server's errMsg is
                    // shown and passed to the callback as is.
                    if (resultcode != 0) {
                        String errormsg = result.getString("errMsg");
                        Toast.makeText(mContext, errormsg, Toast.LENGTH_SHORT).show();
                        sendUserDataCallBack.sendUserDataFail(errormsg);
                    } else {
                        JSONObject dataResult = result.optJSONObject("result");
                        // optString gives an empty string when uid is absent, so USER_ID can be
                        // saved as empty and the call still reports success.
                        String uid = dataResult.optString("uid");
                        //保存渠道账号id信息
                        SPUtil.setString(context, "USER_ID", uid);
                        sendUserDataCallBack.sendUserDataSuccess();
                        LogUtil.iT("CKUser", "cp send user data success");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendUserDataCallBack.sendUserDataFail("数据解析异常");
                }
            }
        }
    }

    /**
     * 异步操作，交由渠道插件处理
     * @param extra 附加参数
     * @param type  操作类型
     */
    public void asyncAction(String extra, int type) {
        LogUtil.iT("CKUser", "asyncAction called ");
        if (userPlugin != null) {
            // Extra data and type go to the plugin unchanged; without a plugin the call does
            // nothing and gives no callback.
            userPlugin.asyncAction(extra, type);
        }
    }

    /**
     * 游戏操作回调监听器
     *
     * @return
     */
    public GameMsgListener getGameMsgListener() {
        return gameMsgListener;
    }

    public UserExtraData getExtraData() {
        return extraData;
    }

    /**
     * 获得用户ID
     *
     * @return
     */
    public static String getUserId() {
        // USER_ID is written by simulated login or by a successful server reply; before either,
        // the default "unknow" is returned.
        String userId = SPUtil.getString(CKSDK.getInstance().getContext(), "USER_ID", "unknow");
        return userId;
    }
}
