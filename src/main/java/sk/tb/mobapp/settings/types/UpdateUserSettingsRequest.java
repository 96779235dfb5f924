/*
 * Serializable user-settings update request: preferred account, its required balance type, push
 * preference and a card-visibility flag.
 */
package sk.tb.mobapp.settings.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
public class UpdateUserSettingsRequest implements Serializable {
    
    private TBAccountId preferredAccount;
    @NotNull
    private AccountBalanceType preferredAccountBalanceType;
    
    private PushPreference pushPreference;
    
    /**
     * Primitive boolean, so it defaults to false and cannot be null, unlike the object fields.
     */
    private boolean showingInactiveCreditCards;
    
}
