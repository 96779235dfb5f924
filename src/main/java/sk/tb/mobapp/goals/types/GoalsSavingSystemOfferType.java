/*
 * Describes the saving system offer type, including whether a name must be supplied, and routes
 * visitors to their overload for this subtype.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("GoalsSavingSystemOfferType")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsSavingSystemOfferType extends GoalsOfferType {

    private boolean nameRequired;

    @Override
    public <R, P> R accept(GoalsOfferTypeVisitor<R, P> visitor, P arg) {
        return visitor.visit(this, arg);
    }

}
