// Stand-in for DroidPlugin's plugin manager: always connected; installPackage reads the APK with
// Android's getPackageArchiveInfo and keeps it, getPackageInfo answers for kept plugins only.
package com.morgoo.droidplugin.pm;

import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;

public class PluginManager {
	private static final String TAG = "PluginManager";
	private static PluginManager instance;
	private final HashMap<String, PackageInfo> plugins = new HashMap<String, PackageInfo>();
	private boolean connected;

	public static PluginManager getInstance() {
		if (instance == null) {
			instance = new PluginManager();
		}
		return instance;
	}

	public void addServiceConnection(ServiceConnection connection) {
		connected = true;
		connection.onServiceConnected(new ComponentName(context().getPackageName(), PluginManager.class.getName()), null);
	}

	public boolean isConnected() {
		return connected;
	}

	public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
		return plugins.get(packageName);
	}

	public int installPackage(String apkPath, int flags) throws RemoteException {
		PackageInfo info = context().getPackageManager().getPackageArchiveInfo(apkPath, 0);
		if (info == null) {
			Log.i(TAG, "installPackage: cannot read " + apkPath);
			return 0;
		}
		plugins.put(info.packageName, info);
		Log.i(TAG, "installPackage " + info.packageName + " from " + apkPath);
		return 1;
	}

	private static Context context() {
		return ActivityThread.currentApplication();
	}
}
