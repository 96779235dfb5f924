/*
 * Broadcast receiver, shaped like ProtectedReceiver, that forwards onReceive to a private native;
 * it is registered under a separate index.
 */
package strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProtectedReceiverTwo extends BroadcastReceiver {
	static {
		NativeBootstrap.ensureInitialized();
		NativeRegistry.a(ProtectedReceiverTwo.class, 28310);
	}

	private native void a(Context context, Intent intent);

	@Override
	public void onReceive(Context context, Intent intent) {
		a(context, intent);
	}
}
