package strings;

public final class StringPool {

	public static String get(int id) { return NativeReporter.a(id); }
}
