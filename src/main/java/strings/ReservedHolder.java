package strings;

/**
 * Has no members and is used only as a type.
 */
public class ReservedHolder {
}
