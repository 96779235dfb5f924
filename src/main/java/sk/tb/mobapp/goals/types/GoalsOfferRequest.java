/*
 * Abstract base for offer requests; Jackson picks the dialog or saving-system subclass by a JSON
 * type name.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.Id;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonTypeInfo(use = Id.NAME)
@JsonSubTypes({ @Type(value = GoalsDialogOfferRequest.class),
	@Type(value = GoalsSavingSystemOfferRequest.class) })
public abstract class GoalsOfferRequest implements Serializable {
	// Routes handling to a GoalsOfferRequestVisitor with a caller-chosen result type R and
	// parameter P.
	public abstract <R, P> R accept(GoalsOfferRequestVisitor<R, P> visitor, P parameter);
}
