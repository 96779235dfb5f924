/*
 * Focus listener that forwards each window focus change to a static native; the static block loads
 * and registers the natives first.
 */
package strings;

import android.view.ViewTreeObserver;

public class WindowFocusWatcher implements ViewTreeObserver.OnWindowFocusChangeListener {

	static {
		NativeBootstrap.ensureInitialized();
		NativeRegistry.a(WindowFocusWatcher.class, 27113);
	}

	public static native void a(boolean hasFocus);

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		a(hasFocus);
	}
}
