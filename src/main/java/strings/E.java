package strings;

/**
 * The runtime's string natives as most of the code calls them.
 */
public final class E {

	public static String a(int id) { return NativeReporter.a(id); }

	public static void a(Class res, int index) { NativeReporter.a(res, index); }
}
