package strings2;

import strings.NativeReporter;

public final class StringDecoder {

	public static String decode(int id) { return NativeReporter.a(id); }
}
