/*
 * Sets the shared static installation id once. An id already in memory is kept; otherwise one
 * stored in private preferences is read; otherwise a random UUID is made and saved. Before this
 * runs, DeviceInfo2.getInstallId hands out a new random id on each call.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Callable;

import strings.E;

public class InstallIdLoader implements Callable {
	public final DeviceInfo2 owner;
	public final Context context;
	
	public InstallIdLoader(DeviceInfo2 owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public Void call() {
		String installPrefKey = E.a(39891);
		SharedPreferences settings = context.getSharedPreferences(installPrefKey, Context.MODE_PRIVATE);
		// The in-memory check comes first, so later calls never touch the stored value.
		if (DeviceInfo2.installId == null) {
			DeviceInfo2.installId = settings.getString(installPrefKey, null);
			if (DeviceInfo2.installId == null) {
				DeviceInfo2.installId = UUID.randomUUID().toString();
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(installPrefKey, DeviceInfo2.installId);
				editor.apply();
			}
		}
		return null;
	}
}
