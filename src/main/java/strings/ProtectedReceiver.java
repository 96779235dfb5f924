/*
 * Broadcast receiver whose onReceive hands the context and intent to a private native; the static
 * block loads and registers the natives before first use.
 */
package strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProtectedReceiver extends BroadcastReceiver {
	static {
		NativeBootstrap.ensureInitialized();
		NativeRegistry.a(ProtectedReceiver.class, 28546);
	}

	private native void a(Context context, Intent intent);

	@Override
	public void onReceive(Context context, Intent intent) {
		a(context, intent);
	}
}
