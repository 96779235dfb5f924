/*
 * Request that pairs a token with AccountSavingParams for the saving setup.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.account.types.AccountSavingParams;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingSetupSetCardSavingRequest implements Serializable {

	/**
	 * Primitive, so an unset token reads as 0.
	 */
	private int token;

	@Valid
	private AccountSavingParams params;
}
