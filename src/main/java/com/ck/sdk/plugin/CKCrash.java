/*
 * Records an uncaught exception's stack trace, with a timestamp, in preferences and then passes
 * the exception on to the default handler that was installed before. init installs this handler
 * only when the SDK parameter openCrash equals 1. In the same call it reads and clears any message
 * saved by an earlier crash. Each crash is stored as time--trace under one key, so a newer crash
 * overwrites the older one.
 */
package com.ck.sdk.plugin;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.TimeUtils;
import com.ck.sdk.utils.files.PreferencesHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;

public class CKCrash implements java.lang.Thread.UncaughtExceptionHandler {
    private static final  String TAG = CKCrash.class.getSimpleName();
    private static final String ERROR_LOG="error_log";
    private static final String EXTRA_MSG_KEY = "error_msg";
    /**
     * Created lazily with no locking, so getInstance expects all its calls to come from one
     * thread.
     */
    private static CKCrash instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private PreferencesHelper mPreferencesHelper;

    private CKCrash() {

    }

    public static CKCrash getInstance() {
        if (instance == null) {
            instance = new CKCrash();
        }

        return instance;
    }

    public void init()
    {
        //判断是否打开日志收集(1:开启)
        if(CKSDK.getInstance().getSDKParams().getInt("openCrash")==1)
        {
            LogUtil.i(TAG, "init()");
            // Saving the previous handler only when it is not this object stops a second init from
            // recording itself, which would make uncaughtException call itself.
            if (Thread.getDefaultUncaughtExceptionHandler() != this) {
                mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
            mPreferencesHelper=new PreferencesHelper(CKSDK.getInstance().getContext(), ERROR_LOG);
            asyncUploadErrorLog();
        }
    }
    private void asyncUploadErrorLog() {
        mPreferencesHelper=new PreferencesHelper(CKSDK.getInstance().getContext(), ERROR_LOG);
        String error_msg=mPreferencesHelper.getString(EXTRA_MSG_KEY,"");
        if (error_msg!=null&&!"".equals(error_msg)){

            String time=error_msg.split("--")[0];
            String errorLog=error_msg.split("--")[1];
            // The key is cleared once read, so the same crash message is handled only on the first
            // start after it was saved.
            mPreferencesHelper.removeKey(EXTRA_MSG_KEY);

        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.i(TAG, "uncaughtException()");
        String currDate = TimeUtils.getMMCPSTime(Calendar.getInstance().getTime().getTime());
        // This needs mPreferencesHelper, which init creates. The -- between date and trace is the
        // separator that asyncUploadErrorLog splits on.
        mPreferencesHelper.setString(EXTRA_MSG_KEY,currDate+"--"+getErrorInfo(ex));
        ex.printStackTrace();
        // When there was no earlier handler, the exception is only printed and goes no further.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
    private String getErrorInfo(Throwable throwable){
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        String error = writer.toString();
        return error;
    }
}
