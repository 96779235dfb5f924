/*
 * Static facade over two natives: one maps an int to a String, the other takes a class and an int.
 * Every named static helper is a one-line alias with no logic of its own, so each behaves exactly
 * like the native it calls.
 */
package strings;

public class NativeReporter {

	static {
		NativeBootstrap.ensureInitialized();
		NativeRegistry.a(NativeReporter.class, 25140);
	}

	/**
	 * The parameter is named exitCode, but every alias passes its id here; the string comes from
	 * native code.
	 */
	public static native String a(int exitCode);

	/**
	 * Same signature as NativeRegistry.a but a separate native declared on this class.
	 */
	public static native void a(Class res, int index);

	// The same two natives as called under other names.
	public static String getString(int id) { return a(id); }
	public static String get(int id) { return a(id); }
	public static String decode(int id) { return a(id); }
	public static String lookup(int id) { return a(id); }
	public static String text(int id) { return a(id); }
	public static String string(int id) { return a(id); }
	public static String reportCode(int id) { return a(id); }
	public static String value(int id) { return a(id); }
	public static String read(int id) { return a(id); }
	public static String resolve(int id) { return a(id); }
	public static String stringAt(int id) { return a(id); }
	public static void register(Class res, int index) { a(res, index); }
	public static void initClass(Class res, int index) { a(res, index); }
	public static void registerClass(Class res, int index) { a(res, index); }
	public static void init(Class res, int index) { a(res, index); }
	public static void loadStrings(Class res, int index) { a(res, index); }
	public static void initFields(Class res, int index) { a(res, index); }
	public static void initConstants(Class res, int index) { a(res, index); }
	public static void initStrings(Class res, int index) { a(res, index); }
	public static void load(Class res, int index) { a(res, index); }
	public static void initialize(Class res, int index) { a(res, index); }
	public static void loadStaticStrings(Class res, int index) { a(res, index); }
	public static void report(Class res, int index) { a(res, index); }
	public static void initStatics(Class res, int index) { a(res, index); }
}
