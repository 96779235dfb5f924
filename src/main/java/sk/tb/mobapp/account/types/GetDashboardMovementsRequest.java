/*
 * Names the account whose dashboard movements are requested.
 */
package sk.tb.mobapp.account.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Request for getting dashboard movements on an account.
 */
@Setter
@EqualsAndHashCode
public class GetDashboardMovementsRequest implements Serializable {
    private TBAccountId accountId;

    /**
     * The constraint sits on the hand-written getter, so Bean Validation checks the property
     * through it and rejects a null account.
     */
    @NotNull
    public TBAccountId getAccountId() {
        return accountId;
    }
}
