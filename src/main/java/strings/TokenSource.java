package strings;

/**
 * Where the runtime's token comes from: StringFetchThread polls fetch() while status is not
 * negative and hands the outcome to deliver().
 */
public final class TokenSource {

	/** Negative while no token can be fetched. */
	public static int status = -1;

	private static String token;

	/** Called by the bootstrap before the library loads; from then on fetch() may be tried. */
	public static void prepare() {
		status = 0;
	}

	public static String fetch() {
		return token;
	}

	/** Stores the fetched value (null when no attempt gave one). */
	public static void deliver(String value) {
		token = value;
		status = value == null ? -1 : 1;
	}
}
