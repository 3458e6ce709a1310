/*
 * Bridges the native game, through the OnJniListener callbacks, to Android UI and the CKSDK,
 * MobclickAgent and UMGameAgent libraries. OnCreate must run before any purchase, so that the
 * SmsIAPListener exists and is registered with CKSDK ahead of init. SetVibrator must supply the
 * vibrator that the vibrate request uses. Numeric requests arrive in onGameRequest and are sent on
 * to dialogs, SDK calls or graphics settings, while analytics events are routed by id to CKUser or
 * the analytics agents. Work that touches views is posted with runOnUiThread.
 */
package com.welsatec.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.plugin.CKUser;
import com.welsatec.isp.SmsIAPListener;
import com.welsatec.spaceracing2ck.GameActivity;
import com.welsatec.spaceracing2ck.R;
import com.welsatec.util.JniProxy;
import com.welsatec.util.OnJniListener;
import com.welsatec.util.g;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class WelsatecGame implements OnJniListener,
		DialogInterface.OnClickListener {
	/**
	 * Service ids sent by the native side to onGameRequest. Ids its switch does not handle, such
	 * as SE_LEADERBOARD and the pause, resume, win and lose ids, fall to the default branch and
	 * are answered with true.
	 */
	private final static int SE_EXIT = 0;
	private final static int SE_RATE = 1;
	private final static int SE_MOREGAME = 2;
	private final static int SE_CHARGE = 3;
	private final static int SE_UPDATE_USERNAME = 4;
	private final static int SE_VIBRATOR = 5;
	private final static int SE_LEADERBOARD = 6;
	private final static int SE_NET_AVAILABLE = 7;
	private final static int SE_GAME_START = 10;
	private final static int SE_GAME_PAUSE = 11;
	private final static int SE_GAME_RESUME = 12;
	private final static int SE_GAME_WIN = 13;
	private final static int SE_GAME_LOSE = 14;
	private final static int SE_GRAPHICS_LEVEL_0 = 50;
	private final static int SE_GRAPHICS_LEVEL_1 = 51;
	private final static int SE_GRAPHICS_LEVEL_2 = 52;

	private static String TAG = "SpaceRacing2";
	private Vibrator mVibrator;
	private Activity mActivity;
	private SmsIAPListener mSmsListener;

	public WelsatecGame(Activity activity) {
		mActivity = activity;
	}

	/**
	 * The listener is registered before init so that the SDK's init result reaches it; StartIap
	 * will not pay until that result has arrived.
	 */
	public void OnCreate(Bundle savedInstanceState) {
		mSmsListener = new SmsIAPListener(mActivity);
		CKSDK.getInstance().setSDKListener(mSmsListener);
		CKSDK.getInstance().init(mActivity);

	}

	public void SetVibrator(Vibrator vibrator) {
		mVibrator = vibrator;
	}

	/**
	 * Returns true only when the connectivity service exists, an active network is reported, it
	 * says it is connected and its state is CONNECTED; every other path, including no active
	 * network, returns false.
	 */
	public boolean IsNetworkAvailable(Context ctx) {
		ConnectivityManager connectivity = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * startActivity throws ActivityNotFoundException if no installed activity handles ACTION_VIEW
	 * for this URI.
	 */
	public void OpenURL(String url) {
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		mActivity.startActivity(it);
	}

	/**
	 * The dialog is built inside runOnUiThread so callers off the UI thread can use it. Both
	 * buttons report to this object's onClick, which reads the text only for the positive button.
	 */
	public void ShowInputDialog(final int resId) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				LayoutInflater inflater = LayoutInflater.from(mActivity);
				// onClick later looks up R.id.editText_prompt inside the shown dialog, so this
				// layout must contain a view with that id.
				View view = inflater.inflate(R.layout.input_view, null);
				AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
				dialog.setTitle(resId);
				dialog.setIcon(R.drawable.ic_launcher);
				dialog.setView(view);
				dialog.setPositiveButton(R.string.confirm, WelsatecGame.this);
				dialog.setNegativeButton(R.string.cancel, WelsatecGame.this);
				dialog.create().show();
			}
		});

	}

	/**
	 * Both overloads post the toast to the UI thread, one with literal text and one with a string
	 * resource id.
	 */
	void ShowToastText(final String text) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
			}
		});

	}

	void ShowToastText(final int id) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity, id, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Hands exit to CKSDK, which answers one of three ways: showExit asks for this confirmation
	 * dialog, onFinish exits at once, and onCancle leaves the game running.
	 */
	public void ExitGame() {
		CKSDK.getInstance().exitGame(new ExitIAPListener() {

			@Override
			public void showExit() {

				new AlertDialog.Builder(mActivity)
						.setMessage("退出游戏")
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {

							// Cancel only closes the dialog.
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						})
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The SDK is released before the activity finishes, and
								// System.exit then ends the process, so nothing after it runs.
								CKSDK.getInstance().release();
								mActivity.finish();
								System.exit(0);
							}
						}).create().show();
			}

			@Override
			public void onFinish() {
				CKSDK.getInstance().release();
				mActivity.finish();
				System.exit(0);
			}

			@Override
			public void onCancle() {

			}
		});

	}

	/**
	 * Forwards each key of the SDK's personal config to g.OnConsole under the same name. getString
	 * throws JSONException for a missing key, which stops the forwarding at that key and leaves
	 * the later keys unsent, so the order written matters. A null config skips forwarding, but the
	 * ckct step below still runs.
	 */
	private void GameStart() {
		JSONObject extension = CKSDK.getInstance().getGamePersonalCfg();
		if (extension != null) {

			try {

				g.OnConsole("duandai", extension.getString("duandai"));

				g.OnConsole("bigbtn", extension.getString("bigbtn"));

				g.OnConsole("bcanpop", extension.getString("bcanpop"));

				g.OnConsole("smallfont", extension.getString("smallfont"));

				g.OnConsole("b_hand_freeget",
						extension.getString("b_hand_freeget"));
				g.OnConsole("buy2sure2rush",
						extension.getString("buy2sure2rush"));
				g.OnConsole("level_order", extension.getString("level_order"));
				g.OnConsole("ship_3", extension.getString("ship_3"));
				g.OnConsole("ship_4", extension.getString("ship_4"));
				g.OnConsole("ship_5", extension.getString("ship_5"));
				g.OnConsole("ship_6", extension.getString("ship_6"));

				g.OnConsole("hidespin", extension.getString("hidespin"));

			} catch (JSONException e) {
			}

		}

		// On the platform this check reports, ckct is sent with an empty value whether or not the
		// config was present.
		if( CKSDK.getInstance().isEgamePlatform() )
		   g.OnConsole("ckct", "");

	}

	/**
	 * Returns true for every id except SE_NET_AVAILABLE, whose answer is the live network check;
	 * unknown ids do nothing and still return true.
	 */
	@Override
	public boolean onGameRequest(int serviceId) {
		switch (serviceId) {
		case SE_EXIT:
			// ExitGame shows dialogs, so it is posted to the UI thread.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ExitGame();
				}
			});
			break;

		case SE_RATE:
			JniProxy.RateGame();
			break;
		case SE_MOREGAME:
			CKSDK.getInstance().moreGame();
			break;
		// Charge and rename open the same input dialog with different titles; the entered text
		// comes back through onClick.
		case SE_CHARGE:
			ShowInputDialog(R.string.gift);
			break;
		case SE_UPDATE_USERNAME:
			ShowInputDialog(R.string.rename);
			break;
		case SE_VIBRATOR:
			mVibrator.vibrate(200);
			break;
		case SE_NET_AVAILABLE:
			return IsNetworkAvailable(mActivity);
		case SE_GAME_START:
			 GameStart();
			break;

		// This cast requires the activity to be a GameActivity. The three levels pass 10, 8 and 6
		// as the first SetGraphics argument, with 10 as the second.
		case SE_GRAPHICS_LEVEL_0:
			((GameActivity) mActivity).SetGraphics(10, 10);
			break;

		case SE_GRAPHICS_LEVEL_1:
			((GameActivity) mActivity).SetGraphics(8, 10);
			Log.d(TAG,
					"***********************************SE_GRAPHICS_LEVEL_1");
			break;
		case SE_GRAPHICS_LEVEL_2:
			((GameActivity) mActivity).SetGraphics(6, 10);
			Log.d(TAG,
					"***********************************SE_GRAPHICS_LEVEL_2");
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Six screen events become CKUser calls, and any other id is counted through
	 * MobclickAgent.onEvent. The work runs on the UI thread.
	 */
	@Override
	public void onEventRecord(final String eventId) {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (eventId.equals("entershop")) {
					CKUser.getInstance().toStore();
				} else if (eventId.equals("leaveshop")) {
					CKUser.getInstance().exitStore();
				} else if (eventId.equals("toMainView")) {
					CKUser.getInstance().toMainView();
				} else if (eventId.equals("exitMainView")) {
					CKUser.getInstance().exitMainView();
				}else if (eventId.equals("toSettlement")) {
					CKUser.getInstance().toSettlement();
				} else if (eventId.equals("exitSettlement")) {
					CKUser.getInstance().exitSettlement();
				} else {
					MobclickAgent.onEvent(mActivity, eventId);
				}
			}
		});
	}

	/**
	 * Level events go to both UMGameAgent and CKUser, with exitLevel given true on finish and
	 * false on fail; param is passed through unchanged. Any other id goes to MobclickAgent with
	 * param.
	 */
	@Override
	public void onEventRecord(final String eventId, final String param) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (eventId.equals("startLevel")) {
					UMGameAgent.startLevel(param);
					CKUser.getInstance().toLevel(param);
				} else if (eventId.equals("finishLevel")) {
					UMGameAgent.finishLevel(param);
					CKUser.getInstance().exitLevel(param, true);
				} else if (eventId.equals("failLevel")) {
					UMGameAgent.failLevel(param);
					CKUser.getInstance().exitLevel(param, false);
				} else {
					MobclickAgent.onEvent(mActivity, eventId, param);
				}
			}
		});

	}

	/**
	 * Begin and end are both sent to MobclickAgent under the same Name on the UI thread.
	 */
	@Override
	public void onEventRecordBegin(final String Name) {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				MobclickAgent.onEventBegin(mActivity, Name);
			}
		});
	}

	@Override
	public void onEventRecordEnd(final String Name) {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				MobclickAgent.onEventEnd(mActivity, Name);
			}
		});
	}

	/**
	 * Leaderboard, achievement and interstitial requests are accepted and ignored.
	 */
	@Override
	public void onSubmitLeaderBoard(String ldname, int score) {
	}

	@Override
	public void onSubmitAchievement(String achieve, float p) {

	}

	@Override
	public void onInterstitialAd() {
	}

	/**
	 * Id of the most recent purchase request. The posted runnable reads this field when it runs,
	 * not the value it had at posting.
	 */
	private int mIapName = 0;

	@Override
	public void onStartIap(int iapName) {
		mIapName = iapName;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mSmsListener.StartIap(mActivity, mIapName);
			}
		});

	}

	/**
	 * Handles both buttons of the input dialog. Only the positive button with non-empty text is
	 * forwarded: typing "abc" calls g.OnInputText("abc", 3), while cancel or empty text sends
	 * nothing.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			AlertDialog inputView = (AlertDialog) dialog;
			EditText editText = (EditText) inputView
					.findViewById(R.id.editText_prompt);
			String input = editText.getText().toString();
			if (input.length() > 0) {
				g.OnInputText(input, input.length());
			}
		}
	}
}
