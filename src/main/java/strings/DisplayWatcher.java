/*
 * Display listener that forwards each display id to a static native, with added going to a,
 * changed to c and removed to b, after static loading and registration.
 */
package strings;

import android.hardware.display.DisplayManager;

public class DisplayWatcher implements DisplayManager.DisplayListener {

	static {
		NativeBootstrap.ensureInitialized();
		NativeRegistry.a(DisplayWatcher.class, 27028);
	}

	public static native void a(int displayId);
	public static native void b(int displayId);
	public static native void c(int displayId);

	@Override
	public void onDisplayAdded(int displayId) {
		a(displayId);
	}

	@Override
	public void onDisplayChanged(int displayId) {
		c(displayId);
	}

	@Override
	public void onDisplayRemoved(int displayId) {
		b(displayId);
	}
}
