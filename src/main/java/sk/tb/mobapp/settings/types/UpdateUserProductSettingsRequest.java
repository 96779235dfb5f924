/*
 * Product-setting update request with an optional CO2 flag, a preferred account, its required
 * balance type and a card-visibility flag.
 */
package sk.tb.mobapp.settings.types;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
public class UpdateUserProductSettingsRequest {
    
    @Since("3.9")
    private Boolean co2Footprint;
    private TBAccountId preferredAccount;
    /**
     * Once Bean Validation runs, a null balance type makes the request invalid.
     */
    @NotNull
    private AccountBalanceType preferredAccountBalanceType;
    /**
     * Primitive, so a new instance holds false and the value is never null.
     */
    private boolean showingInactiveCreditCards;
    
}
