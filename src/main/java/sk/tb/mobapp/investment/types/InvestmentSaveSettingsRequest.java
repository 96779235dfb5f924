/*
 * Request saving the plan settings: payment day, an optional goal flag, a name and an IBAN, with
 * NotNull on the name and IBAN.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.ib.normalize.rules.NormalizeSpace;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentSaveSettingsRequest implements Serializable {

    /**
     * Primitive, so it is 0 when unset.
     */
    private int paymentDay;

    /**
     * The Lombok getter is turned off because for a Boolean wrapper it would be named
     * getCreateGoal.
     */
    @Getter(AccessLevel.NONE)
    private Boolean createGoal;

    @NotNull
    @Size
    @NormalizeSpace
    private String name;

    @NotNull
    private String iban;

    /**
     * Returns the wrapper as is, so callers must handle null.
     */
    public Boolean isCreateGoal() {
        return createGoal;
    }
}
