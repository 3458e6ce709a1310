/*
 * Shows a full-screen splash image, then starts the next activity by class name and finishes
 * itself. For the CMCC_ANDGAME carrier suffix it falls back to an orientation-specific common
 * splash when no ck_splash image exists. It also loads the megjb native library on a background
 * thread and moves on 500 ms after that attempt. For any other suffix it waits 2000 ms, or posts
 * at once when no ck_splash drawable exists. The shared runnable reads activityName, so the field
 * is set before the runnable is scheduled.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.ck.sdk.utils.CommonUtil;
import com.ck.sdk.utils.LogUtil;

public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Posted on a main-looper handler, so the activity switch runs on the UI thread even when it
     * is scheduled from the library-loading thread.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            startNextActivity();
        }
    };
    private String activityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appendAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void appendAnimation() {
        final ImageView splashImage = new ImageView(this);
        final Handler handler = new Handler(getMainLooper());

        // getIdentifier returns 0 when no drawable has that name, and 0 means "no image" in every
        // check below.
        int idSplash = getResources().getIdentifier("ck_splash", "drawable", getPackageName());
        setContentView(splashImage, idSplash);

        if ("CMCC_ANDGAME".equals(CKSDK.getInstance().getCarriersSubfix())) {
            if (idSplash == 0) {
                if (CommonUtil.isLandscape(this)) {
                    idSplash = getResources().getIdentifier("common_splash_lan", "drawable", getPackageName());
                } else {
                    idSplash = getResources().getIdentifier("common_splash_por", "drawable", getPackageName());
                }
                setContentView(splashImage, idSplash);
            }
            activityName = "cn.cmgame.billing.api.GameOpenActivity";

            new Thread() {
                @Override
                public void run() {
                    try {
                        LogUtil.iT(TAG, "System.loadLibrary(megjb)");
                        System.loadLibrary("megjb");
                    } catch (Throwable t) {
                        Log.e("CKSDK", "AndGameProxyApplication load megjb error", t);
                    }
                    // Posted after the load attempt whether it succeeded or not, so a failed load
                    // still leads on to the next activity.
                    handler.postDelayed(runnable, 500);
                }
            }.start();
        } else {
            activityName = "com.welsatec.spaceracing2ck.GameActivity";
            if (idSplash == 0) {
                handler.post(runnable);
            } else {
                handler.postDelayed(runnable, 2000L);
            }
        }
    }

    /**
     * Does nothing for id 0, which leaves the window without a content view.
     */
    private void setContentView(ImageView splashImage, int idSplash) {
        if (idSplash != 0) {
            Drawable d = getResources().getDrawable(idSplash);

            splashImage.setScaleType(ScaleType.FIT_XY);
            splashImage.setImageDrawable(d);
            setContentView(splashImage);
        }
    }

    private void startNextActivity() {
        try {
            // Resolved by reflection; if the class cannot be found the exception is only printed
            // and the splash stays on screen.
            Class<?> clas = Class.forName(activityName);
            Intent intent = new Intent(this, clas);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty so Back cannot close the splash before the next activity starts.
     */
    @Override
    public void onBackPressed() {
        //禁止返回
    }
}
