package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskZeta extends ArgumentBase {

	public ArgTaskZeta(String value) {
		super(value);
	}

}
