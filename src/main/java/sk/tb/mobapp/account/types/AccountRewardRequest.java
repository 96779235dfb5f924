/*
 * Request naming the account whose reward is wanted; equals and hashCode depend only on that id.
 */
package sk.tb.mobapp.account.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@EqualsAndHashCode
@Since("3.9")
public class AccountRewardRequest implements Serializable {

    /**
     * Jakarta Validation rejects a null id, but only when the object is actually validated.
     */
    @NotNull
    @Getter
    @Setter
    private TBAccountId tbAccountId;
}
