// Stands in for the protection runtime's missing native library under Robolectric: the two string
// natives of strings.NativeReporter. Each answer carries nothing but its id.
package shadow.strings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import strings.NativeReporter;
import sun.misc.Unsafe;

@Implements(value = NativeReporter.class, isInAndroidSdk = false)
public class ShadowNativeReporter {

	private static final Unsafe UNSAFE = unsafe();

	@Implementation
	protected static String a(int id) {
		return "\u00a7" + id;
	}

	/**
	 * Fills the static fields that the class left null: a String with "§classId.n" (n is the
	 * field's position among the class's static fields sorted by name), String[], byte[] and
	 * byte[][] with empty arrays. Primitives stay as they are. The targets are mostly outside the
	 * instrumented packages, where final still holds, so the write goes through Unsafe.
	 */
	@Implementation
	protected static void a(Class<?> res, int index) {
		List<Field> fields = new ArrayList<>();
		for (Field f : res.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				fields.add(f);
			}
		}
		fields.sort(Comparator.comparing(Field::getName));
		for (int n = 0; n < fields.size(); n++) {
			Field f = fields.get(n);
			Class<?> type = f.getType();
			Object value;
			if (type == String.class) {
				value = "\u00a7" + index + "." + n;
			} else if (type == String[].class) {
				value = new String[0];
			} else if (type == byte[].class) {
				value = new byte[0];
			} else if (type == byte[][].class) {
				value = new byte[0][];
			} else {
				continue;
			}
			Object base = UNSAFE.staticFieldBase(f);
			long offset = UNSAFE.staticFieldOffset(f);
			if (UNSAFE.getObjectVolatile(base, offset) == null) {
				UNSAFE.putObjectVolatile(base, offset, value);
			}
		}
	}

	private static Unsafe unsafe() {
		try {
			Field f = Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			return (Unsafe) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
