package protection;

import android.view.Window;
import android.view.WindowManager;

/**
 * Readies the window for a status bar colour: the given flag (a translucent bar) is cleared and the
 * window draws the system bar backgrounds itself.
 */
public final class WindowFlagHelper {

	public static void update(Window window, int flags) {
		window.clearFlags(flags);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	}
}
