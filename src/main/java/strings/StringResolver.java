package strings;

public final class StringResolver {

	public static String resolve(int id) { return NativeReporter.a(id); }

	public static void initStatics(Class res, int index) { NativeReporter.a(res, index); }
}
