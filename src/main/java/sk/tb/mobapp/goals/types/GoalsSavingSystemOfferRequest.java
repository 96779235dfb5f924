/*
 * Requests a saving system offer under a required parent account with an optional,
 * space-normalized name, and hands itself to the matching visitor overload.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.ib.normalize.rules.NormalizeSpace;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The type id Jackson uses for this subtype of GoalsOfferRequest.
 */
@JsonTypeName("GoalsSavingSystemOfferRequest")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsSavingSystemOfferRequest extends GoalsOfferRequest {

    @NotNull
    private TBAccountId parentAccountId;
    @NormalizeSpace
    @Size
    private String name;

    /**
     * Double dispatch: overload resolution on this concrete type picks the visitor's saving-system
     * overload.
     */
    @Override
    public <R, P> R accept(GoalsOfferRequestVisitor<R, P> visitor, P arg) {
        return visitor.visit(this, arg);
    }

}
