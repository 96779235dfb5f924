/*
 * Offer request subtype carrying a required phone number, handed to a visitor through accept.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@JsonTypeName("GoalsDialogOfferRequest")
public class GoalsDialogOfferRequest extends GoalsOfferRequest {

    @NotNull
    @Size
    private String phoneNumber;

    /**
     * Double dispatch: calls the visitor overload for this subtype, passes p through and returns
     * the visitor's result.
     */
    @Override
    public <R, P> R accept(GoalsOfferRequestVisitor<R, P> visitor, P p) {
        return visitor.visit(this, p);
    }
}
