package sk.tb.mobapp.atm.types;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Withdrawal limits
 *
 */
@Data
public class ATMWithdrawalsLimit {

    /**
     *  Minimal withdrawal amount
     */
    private BigDecimal min;

    /**
     *  Maximal withdrawal amount
     */
    private BigDecimal max;
}
