package strings;

/**
 * Both natives share the name a and are told apart only by their parameter lists.
 */
public class NativeReporter {

	static {
		// The bootstrap runs first so that the library is present when the natives are bound.
		NativeBootstrap.ensureInitialized();
		NativeRegistry.a(NativeReporter.class, 25140);
	}

	public static native String a(int exitCode);

	public static native void a(Class res, int index);
}
