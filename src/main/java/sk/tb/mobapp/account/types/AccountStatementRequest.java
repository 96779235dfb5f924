/*
 * Names the account whose statements are requested.
 */
package sk.tb.mobapp.account.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Request for getting statements of an account
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.9")
public class AccountStatementRequest implements Serializable {
    /**
     * Bean Validation rejects the request when no account is given; the contents of the id are not
     * checked here.
     */
    @NotNull
    private TBAccountId account;
}
