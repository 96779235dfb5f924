/*
 * Serializable result of an ATM operation: account, amount, currency and description, plus a
 * print-confirmation flag.
 */
package sk.tb.mobapp.atm.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

import sk.tb.mobapp.types.common.movements.TBAccountId;

@Data
public class ATMResponse implements Serializable {
    /**
     * Defaults to false when never set.
     */
    private boolean printConfirmation;
    private TBAccountId account;
    private BigDecimal amount;
    private String currency;


    /**
     * For cardless withdrawal or deletion
     */
    private String description;
}
