package strings;

/**
 * A value handed to the runtime; its subclasses only tell the kind apart.
 */
public class ArgumentBase {

	public final String value;

	public ArgumentBase(String value) {
		this.value = value;
	}
}
