package strings;

/**
 * Typed wrapper that only passes its string value to the ArgumentBase constructor.
 */
public class ArgTaskEta extends ArgumentBase {

	public ArgTaskEta(String value) {
		super(value);
	}

}
