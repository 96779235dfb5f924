/*
 * Abstract base for offer types; Jackson picks the dialog, saving-system or TAM subclass by a JSON
 * type name.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.Id;

import lombok.Data;

@Data
@JsonTypeInfo(use = Id.NAME)
@JsonSubTypes({ @Type(value = GoalsDialogOfferType.class),
	@Type(value = GoalsSavingSystemOfferType.class),
	@Type(value = GoalsTAMOfferType.class)
})
public abstract class GoalsOfferType {

	// Routes handling to a GoalsOfferTypeVisitor with result R and parameter P.
	public abstract <R, P> R  accept(GoalsOfferTypeVisitor<R, P> visitor, P parameter);
}
