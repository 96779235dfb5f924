/*
 * Carries the dashboard request parameters as a mutable serializable bean; Lombok builds the
 * getters, setters, equals and hashCode from all four fields.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Coordinates;
import sk.tb.mobapp.types.cards.CardType;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.7")
public class MyBenefitDashboardRequest implements Serializable {

    private int pagination;
    private boolean manualMarkAsSeen;
    private Coordinates coordinates;
    /**
     * Carries its own later Since value, unlike the other fields.
     */
    @Since(value = "3.9")
    private CardType cardType;

}
