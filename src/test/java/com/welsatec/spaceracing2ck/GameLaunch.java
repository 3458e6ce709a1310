package com.welsatec.spaceracing2ck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ck.sdk.CKApplication;
import com.ck.sdk.CKSDK;
import com.ck.sdk.SplashActivity;
import com.ck.server.CkServer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): the phone's part only. A phone with a China Mobile SIM starts the app from its manifest,
 * launches SplashActivity as the launcher does, follows the activity it starts, lets the main loop run and prints
 * each activity, dialog and toast, with the SDK's log. Run: mvn -B test -Dtest=GameLaunch
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameLaunch.Phone.class)
public class GameLaunch {

	/** The app as the manifest names it, on a phone whose SIM is China Mobile's (46000). */
	public static class Phone extends CKApplication {
		@Override
		protected void attachBaseContext(Context base) {
			shadowOf((TelephonyManager) base.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
			super.attachBaseContext(base);
		}
	}

	private final Set<Object> seen = new HashSet<Object>();

	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		CkServer server = CkServer.start(CKSDK.getInstance().getSDKParams().getString("SdkSwichUrl"));
		try {
			Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
			show("activity", activity.getClass().getName());
			for (int round = 0; round < 3 && activity != null; round++) {
				run(3);
				Intent next = shadowOf(activity).getNextStartedActivity();
				activity = null;
				if (next != null) {
					Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
					activity = Robolectric.buildActivity(type, next).setup().get();
					show("activity", type.getName());
				}
			}
			run(5);
		} finally {
			server.stop();
		}
	}

	/** Lets the main loop and the background work run for the given seconds, printing what shows. */
	private void run(int seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(200);
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (seen.add(dialog)) {
					show("dialog", texts(dialog.getWindow().getDecorView()));
				}
			}
			Toast toast = ShadowToast.getLatestToast();
			if (toast != null && seen.add(toast)) {
				show("toast", ShadowToast.getTextOfLatestToast());
			}
		}
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() > 0 ? "[" + text + "] " : "";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	private static void show(String what, String text) {
		System.out.println("==> " + what + ": " + text);
	}
}
