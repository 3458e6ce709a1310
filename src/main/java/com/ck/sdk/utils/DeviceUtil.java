package com.ck.sdk.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class DeviceUtil {

    private final static String ANDROID_OS = "1=";
    private final static String TAG = DeviceUtil.class.getSimpleName();

    /**
     * True only for the read-write mounted state; read-only, removed or unmounted storage gives
     * false.
     */
    public static boolean isExistSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipv4 = inetAddress.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(ipv4)) {
                            return ipv4;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "0.0.0.0";
    }

    // 获取手机型号
    public static String getMobileModel() {
        String model = android.os.Build.MODEL;
        // Blank or whitespace-only model names become "unknow", which differs from the "unknown"
        // placeholder used by the other getters.
        if (model == null || model.trim().equals("")) {
            model = "unknow";
        }
        return model;
    }

    // 获取操作系统
    public static String getMobileOS() {
        return android.os.Build.VERSION.RELEASE;
    }

    // 获取操作系统版本
    public static String getMobileOSLevel() {
        // Adds a prefix to the API level, e.g. API 23 gives "Android23".
        return "Android" + android.os.Build.VERSION.SDK_INT;
    }

    public static String getOS() {
        return "android";
    }

    // 获取手机IMEI号，IMSI号 ，sim卡
    public static String getIMEI(Context activity) {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        if (TextUtils.isEmpty(imei)) {
            imei = "unknown";
        }
        return imei;
    }

    public static String getIMSI(Context activity) {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        if (TextUtils.isEmpty(imsi)) {
            imsi = "unknown";
        }
        return imsi;
    }

    public static String getSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iccid = telephonyManager.getSimSerialNumber();
        if (TextUtils.isEmpty(iccid)) {
            iccid = "unknown";
        }
        return iccid;
    }

    // android_id
    public static String getAndroidId(Context context) {
        String androidId = Secure.getString(context.getContentResolver(),
                Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = "unknown";
        }
        return androidId;
    }

    // 联网状态 wap gprs /wifi
    public static String getNetType(Context activity) {
        // Stays "unknown" when there is no active network; otherwise it is the active network's
        // type name, such as WIFI or MOBILE.
        String net_work_type = "unknown";
        ConnectivityManager connectMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info != null) {
            net_work_type = info.getTypeName();
        }
        return net_work_type;
    }

    /**
     * 获取软件版本号
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Stays empty when the lookup of this app's own package fails; both the not-found case and
        // any other Throwable are only logged.
        String versionName = "";
        String pkName = context.getPackageName();
        try {
            versionName = context.getPackageManager().getPackageInfo(pkName,
                    0).versionName;
        } catch (NameNotFoundException e) {
            Log.i("CKSDK", "CarriersUtil getVersion() NameNotFoundException:",
                    e);
        } catch (Throwable t) {
            Log.i("CKSDK", "CarriersUtil getVersion() Throwable:", t);
        }
        return versionName;
    }

    public static String getlanCountry(Context activity) {
        Locale locale = activity.getResources().getConfiguration().locale;
        // Language and country are joined by an underscore and lower-cased, e.g. zh and CN give
        // "zh_cn"; an empty country leaves a trailing underscore.
        String locallanCountry = locale.getLanguage() + "_"
                + locale.getCountry();
        return locallanCountry.toLowerCase();
    }

    public static boolean isNetWorkAvailable(Context activity) {
        boolean isNetWorkAvailable = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        // A network counts only when one is active and reports itself available; otherwise the
        // method logs and returns false.
        if (networkinfo == null || !networkinfo.isAvailable()) {
            LogUtil.i(TAG, "PostHttpAsyncTask.doInBackground() No network connection");
        } else {
            isNetWorkAvailable = true;
        }
        return isNetWorkAvailable;
    }

    /**
     * 获取当前进程内存大小
     *
     * @param context
     * @return
     */
    public static String getCurrAppUsageMemory(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        DecimalFormat df = new DecimalFormat("#.##");
        // Asks for this process alone, so the result array has exactly one entry.
        int nPid = Process.myPid();
        int[] pids = new int[]{nPid};
        Debug.MemoryInfo[] memoryInfoArray = am
                .getProcessMemoryInfo(pids);
        // Adds native and Dalvik private and shared dirty memory in KB and converts it to MB with
        // at most two decimals, e.g. 15000 KB gives 14.6484375, printed as "14.65m".
        return df
                .format((memoryInfoArray[0].nativePrivateDirty
                        + memoryInfoArray[0].nativeSharedDirty
                        + memoryInfoArray[0].dalvikPrivateDirty + memoryInfoArray[0].dalvikSharedDirty) / 1024.0)
                + "m";
    }

    /**
     * 获取总内存
     *
     * @param context
     * @return
     */
    public static String getTotalMemory(Context context) {
        String line = "";
        long totalMemory = 0;
        try {
            // Only the first line is read, which on Linux is the MemTotal entry given in kB.
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(
                    fileReader, 8192);
            line = reader.readLine();// meminfo
            String[] fields = line.split("\\s+");
            // For "MemTotal: 3867648 kB" the second token is 3867648, and multiplying by 1024L in
            // long arithmetic gives 3960471552 bytes, a value too large for an int. On IOException
            // the total stays 0.
            totalMemory = Integer.parseInt(fields[1]) * 1024L;
            reader.close();
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return Formatter.formatFileSize(context, totalMemory);
    }

    /**
     * 获取CPU信息
     *
     * @return CPU信息
     */
    public static String getCpuInfo() {
        String[] cpuInfo = {"", ""}; // 1-cpu型号 //2-cpu频率
        String[] fields;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader reader = new BufferedReader(fr, 8192);
            // The first line, e.g. "Processor : ARMv7 Processor rev 0 (v7l)", yields the model
            // from the third token onward, with a space after each token.
            fields = reader.readLine().split(
                    "\\s+");
            for (int i = 2; i < fields.length; i++) {
                cpuInfo[0] = cpuInfo[0] + fields[i] + " ";
            }
            // The third token of the second line goes into the second slot. A missing line or a
            // short split raises a RuntimeException, which is logged, and the model gathered so
            // far is kept.
            fields = reader.readLine().split(
                    "\\s+");
            cpuInfo[1] += fields[2];
            reader.close();
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return cpuInfo[0];
    }

    /**
     * 获取分辨率大小
     *
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    public static String getResolution(Context context) {
        WindowManager mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = mWindowManager.getDefaultDisplay().getWidth();
        int height = mWindowManager.getDefaultDisplay().getHeight();
        // Width and height are joined by an asterisk, e.g. "1080*1920".
        String resolution = width + "*" + height;
        return resolution;
    }

    /**
     * 获取GPU信息
     *
     * @return
     */
    public static String getGpuInfo() {
        return "";
    }

    /**
     * 获取已安装的非系统应用名称
     *
     * @param context
     * @return
     */
    public static String getOtherApps(Context context) {
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        PackageInfo packageInfo;
        JSONObject jsonObject = new JSONObject();
        // The counter advances only when an app is added, so the keys run app1, app2 and on
        // without gaps even though system packages are skipped.
        int j = 1;
        for (int i = 0; i < packages.size(); i++) {
            packageInfo = packages.get(i);
            // Only display the non-system app info
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                try {
                    jsonObject.put("app" + j, packageInfo.applicationInfo
                            .loadLabel(context.getPackageManager()).toString());
                    j++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();
    }

    /**
     * 获取正在运行的非系统应用名称
     *
     * @param context
     * @return
     */
    public static String getRunningApps(Context context) {
        // Loads the installed-app list once, so each running process can be matched against it.
        PackagesInfo pi = new PackagesInfo(context);
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> run = am.getRunningAppProcesses();
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo;
        JSONObject jsonObject = new JSONObject();
        int i = 1;
        for (RunningAppProcessInfo ra : run) {
            try {
                // Processes are matched by process name, not package name. A process whose name
                // matches no installed app's process name yields null and is skipped.
                appInfo = pi.getInfo(ra.processName);
                if (appInfo != null) {
                    // Only display the non-system app info
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        jsonObject.put("app" + i, appInfo.loadLabel(pm)
                                .toString());
                        i++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    // 按进程名查找已安装应用的信息
    private static class PackagesInfo {
        /**
         * Holds the installed applications, including uninstalled ones whose data is kept. The
         * list is captured at construction and never refreshed.
         */
        private List<ApplicationInfo> appList;

        public PackagesInfo(Context context) {
            appList = context.getApplicationContext()
                    .getPackageManager()
                    .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        }

        /**
         * Searches the list in order and returns the first app whose processName equals the
         * argument; it returns null when the argument is null or nothing matches.
         */
        public ApplicationInfo getInfo(String pkgname) {
            ApplicationInfo appinfo;
            if (pkgname != null) {
                for (Iterator<ApplicationInfo> iterator = appList.iterator(); iterator.hasNext(); ) {
                    appinfo = iterator.next();
                    if (pkgname.equals(appinfo.processName)) {
                        return appinfo;
                    }
                }
            }
            return null;
        }
    }

    /**
     * 获取应用程序签名MD5
     *
     * @param context
     * @return
     */
    public static String getSignMd5(Context context) {
        // Only the first signature is digested; with no signatures the result is null.
        Signature[] sigs = getRawSignature(context, context.getPackageName());
        String md5 = null;
        if (sigs == null || sigs.length == 0) {
        } else {
            Signature sig = sigs[0];
            md5 = MD5.getMessageDigest(sig.toByteArray());
        }
        return md5;
    }

    /**
     * Returns null for a null or empty package name, an unknown package or a null package info;
     * otherwise it returns the signatures array from the package manager.
     */
    public static Signature[] getRawSignature(Context context, String packname) {
        if ((packname == null) || (packname.length() == 0)) {
            return null;
        }
        PackageManager pkMgr = context.getPackageManager();
        PackageInfo info;
        try {
            info = pkMgr.getPackageInfo(packname, PackageManager.GET_SIGNATURES);
            if (info == null) {
                return null;
            }
        } catch (NameNotFoundException e) {
            return null;
        }
        return info.signatures;
    }

    /**
     * 获取省份ID,电信 移动 联通
     *
     * @param context
     * @return
     */
    public static String getProvinceId(Context context) {
        // Starts from the ICCID. "unknown" or an empty value is returned as it is, without
        // cutting.
        String province = DeviceUtil.getSIM(context);
        LogUtil.iT("iccid", province);
        if (!TextUtils.isEmpty(province) && !"unknown".equals(province)) {
            // 从ICCID中截取省份编码，截取位置因运营商而异

            String carriers = CarriersUtil.getCarriersType(context, null);
            // The carrier prefix decides which zero-based characters form the code: 8 to 9 for
            // CMCC, 9 to 10 for CUCC and 9 to 11 for CTCC. Any other carrier leaves the whole
            // ICCID in place.
            if (carriers.startsWith("CMCC")) { // 移动
                province = province.substring(8, 10);
            } else if (carriers.startsWith("CUCC")) { // 联通
                province = province.substring(9, 11);
            } else if (carriers.startsWith("CTCC")) { // 电信
                province = province.substring(9, 12);
            }

        }
        return province;
    }

    public static String getProvince(String province, Context context) {
        try {
            // Each non-blank asset line is read as three fields joined by "&&": two keys and then
            // a name.
            InputStream is = context.getResources().getAssets()
                    .open("provinces.txt");
            if (is != null) {
                BufferedReader br = new BufferedReader(new InputStreamReader(is,
                        "UTF-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    if (!"".equals(line.trim())) {
                        String[] idAndNames = line.split("&&");
                        // The first line whose first or second field equals the code replaces it
                        // with the third field. With no match, or on IOException, the input comes
                        // back unchanged.
                        if (province.equals(idAndNames[0])
                                || province.equals(idAndNames[1])) {
                            province = idAndNames[2];
                            break;
                        }
                    }
                }
                br.close();
            } else {
                // A null stream sets the result to null instead of returning the input.
                province = null;
                LogUtil.e("DeviceUtil", "provinces.txt....文件不存在");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return province;
    }

    public static String getProvince(Context context) {
        // Chains ICCID cutting and asset lookup, so the result is the province name, or the raw
        // code or ICCID when nothing matched.
        String province = DeviceUtil.getProvinceId(context);
        LogUtil.iT("province", province);
        return DeviceUtil.getProvince(province, context);
    }

}
