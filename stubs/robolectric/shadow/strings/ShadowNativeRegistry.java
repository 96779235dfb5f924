// Stands in for the protection runtime's missing native library under Robolectric: strings.NativeRegistry.a,
// which binds a class's natives; here the shadows answer them, so there is nothing to bind.
package shadow.strings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import strings.NativeRegistry;

@Implements(value = NativeRegistry.class, isInAndroidSdk = false)
public class ShadowNativeRegistry {

	@Implementation
	protected static void a(Class<?> res, int index) {
	}
}
