/*
 * Fills the shared static APK hash. The value stored in private preferences is used when present;
 * otherwise the installed APK file is hashed and the result is saved. Until this task finishes,
 * DeviceInfo2.getApkHash returns its fallback.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.concurrent.Callable;

import strings.E;

public class ApkHashLoader implements Callable {
	public final DeviceInfo2 owner;
	
	public ApkHashLoader(DeviceInfo2 owner) {
		this.owner = owner;
	}
	
	@Override
	public Void call() {
		String hashPrefKey = E.a(39885);
		// One key names both the preferences file and the entry inside it.
		SharedPreferences settings = owner.context.getSharedPreferences(hashPrefKey, Context.MODE_PRIVATE);
		DeviceInfo2.apkHash = settings.getString(hashPrefKey, null);
		if (DeviceInfo2.apkHash == null) {
			ApplicationInfo appInfo = owner.context.getApplicationInfo();
			String apkPath = appInfo.sourceDir;
			File apkFile = new File(apkPath);
			DeviceInfo2.apkHash = owner.fileHasher.hashFile(apkFile);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(hashPrefKey, DeviceInfo2.apkHash);
			editor.apply();
		}
		return null;
	}
}
