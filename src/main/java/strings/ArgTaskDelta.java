package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskDelta extends ArgumentBase {

	public ArgTaskDelta(String value) {
		super(value);
	}

}
