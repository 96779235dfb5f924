package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskGamma extends ArgumentBase {

	public ArgTaskGamma(String value) {
		super(value);
	}

}
