/*
 * Controls a floating view hosted by FloatViewService for reward-video features. init stores the
 * display rate and the daily limits, then registers activity callbacks. It binds the service only
 * when CKPay has a reward listener. Once connected, the view is shown unless AAASDK reports the
 * activity as stopped. After that, onStart shows the view, onStop hides it and onDestroy unbinds.
 * Show and hide run on the UI thread and do nothing until the service is connected.
 */
package com.ck.sdk.aa.floatview.plugin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ck.sdk.AAASDK;
import com.ck.sdk.ActivityCallbackAdapter;
import com.ck.sdk.CKSDK;
import com.ck.sdk.aa.floatview.service.FloatViewService;
import com.ck.sdk.bean.ADRateBean;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.utils.LogUtil;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * 整合插件实现按钮的实现  VIDEOSHOWTIMES视频播放次数
 */
public class VAAImpl {
	private static final String TAG = VAAImpl.class.getSimpleName();
	private static VAAImpl instance;
	private Activity mContext;
	/**
	 * 悬浮窗对象显示和隐藏
	 */
	private FloatViewService mFloatViewService;
	/**
	 * 控制是否显示悬浮窗
	 */
	private int isShowFloatView = 0;
	/**
	 * When true, showFloatView skips the display whatever the rate.
	 */
	private boolean showFloatViewTimesLimitation = false;
	public static final String VIDEOSHOWTIMES = "videoShowTimes";
	/**
	 * 最大播放次数
	 */
	private int videoShowMaxTimeAllDay;
	/**
	 * 每一天最大播放次数
	 */
	private int videoShowMaxTimeOneDay;


	public static VAAImpl getInstance() {
		if (instance == null)
			instance = new VAAImpl();
		return instance;
	}

	private VAAImpl() {

	}

	public void init(Activity context, List<ADRateBean> adVideoRateList, JSONObject callBackJsonObject, int isShowFloatView, int videoShowMaxTimeAllDay, int videoShowMaxTimeOneDay) {
		/**
		 * 初始话悬浮窗参数
		 */
		this.isShowFloatView = isShowFloatView;
		this.videoShowMaxTimeAllDay = videoShowMaxTimeAllDay;
		this.videoShowMaxTimeOneDay=videoShowMaxTimeOneDay;
		mContext=context;
		setActivityCallBack();
		initFloatView();

	}

	public void setShowFloatView(int isShowFloatView) {
		this.isShowFloatView = isShowFloatView;
	}

	public void setShowFloatViewTimesLimitation(boolean showFloatViewTimesLimitation) {
		this.showFloatViewTimesLimitation = showFloatViewTimesLimitation;
	}

	public int getVideoShowMaxTime() {
		return videoShowMaxTimeAllDay;

	}

	public int getVideoShowMaxTimeOneDay() {
		return videoShowMaxTimeOneDay;

	}

	private void initFloatView() {
		if (CKPay.getInstance().getRewardListener() != null) {
			LogUtil.iT(TAG, "initFloatView");
			Intent intent = new Intent(mContext, FloatViewService.class);
			// BIND_AUTO_CREATE creates the service if needed. mFloatViewService is only set later,
			// asynchronously, in onServiceConnected.
			mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
		} else {
			LogUtil.iT(TAG, "奖励接口未实现");
		}
	}

	/**
	 * 设置用户界面，显示活动状态
	 */
	public void showFloatView() {
		LogUtil.iT(TAG, "showFloatView");
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
					if (!showFloatViewTimesLimitation) {
						Random random = new Random();
						// nextInt(100) yields 0 to 99. With a rate of 30 the view shows only for
						// the values 0 to 29, which is 30 of the 100 outcomes.
						if (isShowFloatView <= random.nextInt(100)) {
							LogUtil.iT(TAG, "isShowFloatView rate no enough; rate=" + isShowFloatView);
						} else {
							if (mFloatViewService != null) {
								mFloatViewService.showFloat();

							}
						}
					} else {

						LogUtil.i(TAG, "播放次数已经超过限额");

					}

			}
		});
	}


	/**
	 * 设置用户界面，活动不可见
	 */
	public void hideFloatView() {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.i(TAG, "hideFloatView");
				if (mFloatViewService != null) {
					mFloatViewService.hideFloat();
				}
			}
		});
	}

	/**
	 * 悬浮窗的连接
	 */
	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mFloatViewService = ((FloatViewService.FloatViewServiceBinder) service).getService();
			LogUtil.iT(TAG, "onServiceConnected  isOnStop=" + AAASDK.getInstance(mContext).isOnStop);
			// Keeps the view hidden if the activity stopped before the bind completed.
			if (!AAASDK.getInstance(mContext).isOnStop) {
				showFloatView();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Cleared so that show and hide become no-ops once the service is gone.
			mFloatViewService = null;
		}
	};

	/**
	 * 随界面生命周期显示、隐藏悬浮窗并在销毁时解绑服务
	 */
	private void setActivityCallBack() {
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onStart() {
				super.onStart();
				LogUtil.iT(TAG, "onStart call showFloatView");
				showFloatView();
			}

			@Override
			public void onStop() {
				super.onStop();
				LogUtil.iT(TAG, "onStop call hideFloatView");
				hideFloatView();
			}

			@Override
			public void onDestroy() {
				destroyFloatView();
				// 反注册接口
			}

		});
	}


	private void destroyFloatView() {
		try {
			// Exceptions are swallowed, for example the IllegalArgumentException thrown when the
			// service was never bound because no reward listener was set.
			mContext.unbindService(mServiceConnection);
		} catch (Exception e) {
		}
	}
}
