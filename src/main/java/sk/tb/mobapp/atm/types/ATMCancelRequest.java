/*
 * Serializable request to cancel a cardless ATM transaction on a given account.
 */
package sk.tb.mobapp.atm.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The fields are package-private, but Lombok still generates public accessors; validation requires
 * both to be non-null.
 */
@Data
public class ATMCancelRequest implements Serializable {

    /**
     * Requested account
     */
    @NotNull
    TBAccountId accountId;

    /**
     * Requested cardless transaction ID
     */
    @NotNull
    String requestId;
}
