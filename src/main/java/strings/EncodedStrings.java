package strings;

public final class EncodedStrings {

	public static String get(int id) { return NativeReporter.a(id); }
}
