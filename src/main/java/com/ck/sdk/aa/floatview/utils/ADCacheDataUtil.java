/*
 * Decides, with a random draw, whether an interstitial or banner ad should be shown at a given
 * position, using per-position percentage rates read from a backend JSON config. Each config value
 * holds one or two entries split on ";": the first is the normal rate, and the optional second
 * replaces it when the caller says the decision depends on payment and no amount was paid. A rate
 * r passes when it is greater than Random.nextInt(100), which yields 0 to 99, so r of 0 or less
 * never shows and 100 or more always shows.
 */
package com.ck.sdk.aa.floatview.utils;

import android.content.Context;

import com.ck.sdk.utils.LogUtil;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ADCacheDataUtil {
    private static final String TAG = "ADCacheDataUtil";
    /**
     * @param mcontext              请注意内存泄露
     * @param position              插屏显示位置：1 退出游戏时，2 退出关卡时,3 支付失败时
     * @param paraConfig            配置的参数对象
     * @param money                 金额
     * @param isDependOnPay         是否根据支付金额来
     */
    public static boolean checkShowAdByPosition(Context mcontext, int position, JSONObject paraConfig,int money,boolean isDependOnPay) {
        if (null == paraConfig) {
            return false;
        }
        // Stays null for any position other than 1, 2 or 3, which falls through to the
        // configuration-error log below and a false result.
        String[] showAdStrArr = null;
        if (position == 2) {
            // A missing key yields the default "0", a single entry with rate 0, so the ad is never
            // shown.
            showAdStrArr = paraConfig.optString("exitLevelShowAd", "0").split(";");
        } else if (position == 1) {
            showAdStrArr = paraConfig.optString("exitStoreShowAd", "0").split(";");
        }else if (position == 3) {
            showAdStrArr = paraConfig.optString("payFailShowAd", "0").split(";");
        }
        if (null != showAdStrArr) {
            int showAdRate = 0;
            // Example: with "30;80", isDependOnPay true and money 0 picks 80, while any positive
            // money or isDependOnPay false picks 30. An array of any length other than 2 falls
            // back to the first entry. A non-numeric entry makes Integer.parseInt throw
            // NumberFormatException to the caller.
            if(isDependOnPay&&money<=0){//依赖于支付且无支付金额
                if(showAdStrArr.length==2){
                    showAdRate = Integer.parseInt(showAdStrArr[1]);
                }else {
                    showAdRate = Integer.parseInt(showAdStrArr[0]);
                }
            }else {
                showAdRate = Integer.parseInt(showAdStrArr[0]);
            }
            LogUtil.iT(TAG,"showAdRate=="+showAdRate);
            if (showAdRate > new Random().nextInt(100)) {
                return true;
            } else {
                LogUtil.iT(TAG,"插屏显示概率不足");
            }

        } else {
            LogUtil.iT(TAG, "插屏显示参数配置有误，请检查后台配置参数名");
        }
        return false;
    }

    /**
     * @param mcontext             请注意内存泄露
     * @param position             banner广告显示位置：8 main界面,6 跳store界面, 7 跳level界面,9 跳account界面
     * @param paraConfig           配置的参数对象
     * @param money                金额
     * @param isDependOnPay        是否根据支付金额来
     */
    public static boolean checkShowBannerAdByPosition(Context mcontext, int position, JSONObject paraConfig, int money, boolean isDependOnPay) {
        if (null == paraConfig) {
            return false;
        }
        String[] showAdStrArr = null;
        if (position == 8) {
            // No default is given here, so a missing key gives an empty string, which new
            // JSONObject rejects below; the JSONException is caught and the method returns false.
            showAdStrArr = paraConfig.optString("mainpage").split(";");
        } else if (position == 6) {
            showAdStrArr = paraConfig.optString("tostore").split(";");
        } else if (position == 7) {
            showAdStrArr = paraConfig.optString("tolevel").split(";");
        } else if (position == 9) {
            showAdStrArr = paraConfig.optString("toaccount").split(";");
        }
        if (null != showAdStrArr) {
            JSONObject showAdObj = null;
            try {
                if(isDependOnPay&&money<=0){//依赖于支付且无支付金额
                    if(showAdStrArr.length==2){
                        showAdObj = new JSONObject(showAdStrArr[1]);
                    }else {
                        showAdObj = new JSONObject(showAdStrArr[0]);
                    }
                }else {
                    showAdObj = new JSONObject(showAdStrArr[0]);
                }
                if(showAdObj!=null){
                    // Each entry is a JSON object whose "showrate" holds the percentage; a missing
                    // "showrate" becomes -1, which can never beat the draw.
                    int showAdRate = showAdObj.optInt("showrate",-1);
                    if(showAdRate>new Random().nextInt(100)){
                        return true;
                    }else {
                        LogUtil.iT(TAG,"banner显示概率不足,show_rate="+showAdRate);
                    }
                }else {
                    LogUtil.iT(TAG,"banner json 数据配置有误");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.iT(TAG,"banner显示参数配置有误，请检查后台配置参数名");
        }
        return false;
    }

}
