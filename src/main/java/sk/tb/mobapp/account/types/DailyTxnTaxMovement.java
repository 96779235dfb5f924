/*
 * Pairs a movement's tax amount with its original amount, along with an expenditure string and the
 * movement's transaction number.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.21")
public class DailyTxnTaxMovement implements Serializable {
    private String expenditure;

    private Amount taxAmount;

    private Amount originalAmount;

    /** The movement's transaction number (TXNU). */
    private String txnu;
}
