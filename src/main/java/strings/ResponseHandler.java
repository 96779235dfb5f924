package strings;

import android.view.Window;

public final class ResponseHandler {

	public static void clearFlags(Window window, int flags) {
		window.clearFlags(flags);
	}
}
