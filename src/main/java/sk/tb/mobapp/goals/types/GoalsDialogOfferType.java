package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Offer shown in a dialog.
 */
@JsonTypeName("GoalsDialogOfferType")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsDialogOfferType extends GoalsOfferType {

    @Override
    public <R, P> R accept(GoalsOfferTypeVisitor<R, P> visitor, P arg) {
        return visitor.visit(this, arg);
    }

}
