/*
 * Same shape as the card request, but its params are GoalsSavingSetupStoParams, which are
 * validated in cascade through @Valid.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingSetupSetStoSavingRequest implements Serializable {

	private int token;

	@Valid
	private GoalsSavingSetupStoParams params;
}
