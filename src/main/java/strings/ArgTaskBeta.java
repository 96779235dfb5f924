package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskBeta extends ArgumentBase {

	public ArgTaskBeta(String value) {
		super(value);
	}

}
