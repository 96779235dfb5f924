package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskEpsilon extends ArgumentBase {

	public ArgTaskEpsilon(String value) {
		super(value);
	}

}
