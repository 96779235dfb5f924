package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskAlpha extends ArgumentBase {

	public ArgTaskAlpha(String value) {
		super(value);
	}

}
