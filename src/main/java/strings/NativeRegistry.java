/*
 * Declares the native binding call that each class makes from its static block with a class and an
 * index.
 */
package strings;

public class NativeRegistry {

	static {
		NativeBootstrap.ensureInitialized();
		a(NativeRegistry.class, 24794);
	}

	public static native void a(Class res, int index);
}
