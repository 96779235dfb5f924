package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskTheta extends ArgumentBase {

	public ArgTaskTheta(String value) {
		super(value);
	}

}
