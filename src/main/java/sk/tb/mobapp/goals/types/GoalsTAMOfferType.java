/*
 * Offer type for TAM with no fields of its own; it supplies only its Jackson type id and visitor
 * dispatch.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;

@JsonTypeName("GoalsTAMOfferType")
@EqualsAndHashCode(callSuper = true)
public class GoalsTAMOfferType extends GoalsOfferType {
    @Override
    public <R, P> R accept(GoalsOfferTypeVisitor<R, P> visitor, P arg) {
        return visitor.visit(this, arg);
    }
}
