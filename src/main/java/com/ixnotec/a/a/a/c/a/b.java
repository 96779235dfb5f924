package com.ixnotec.a.a.a.c.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the context's connectivity service whether a network is connected; b() lets the context go.
 */
public final class b {
	private Context context;

	private b(Context context) {
		this.context = context;
	}

	public static b a(Context context) {
		return new b(context);
	}

	public final boolean a() {
		ConnectivityManager manager = context == null ? null
				: (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public final void b() {
		context = null;
	}
}
