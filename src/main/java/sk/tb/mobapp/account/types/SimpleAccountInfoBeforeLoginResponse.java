/*
 * Wraps an account-info response together with an error message string; Lombok supplies accessors
 * and equality, and the class is not Serializable.
 */
package sk.tb.mobapp.account.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class SimpleAccountInfoBeforeLoginResponse {
	private SimpleAccountInfoResponse simpleAccountInfo;
	private String errorMessage;
}
