// Stands in for the protection runtime's missing native library under Robolectric: strings.NativeBootstrap's
// natives, and its library load, which is left out so that the library's name is never built.
package shadow.strings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import strings.NativeBootstrap;
import strings.ProtectedApplication;

@Implements(value = NativeBootstrap.class, isInAndroidSdk = false)
public class ShadowNativeBootstrap {

	/** There is no library to load; the rest of the bootstrap runs as written. */
	@Implementation
	protected static void loadNativeLibrary() {
	}

	@Implementation
	protected static void c(ProtectedApplication application) {
	}

	@Implementation
	protected static boolean b() {
		return false;
	}
}
