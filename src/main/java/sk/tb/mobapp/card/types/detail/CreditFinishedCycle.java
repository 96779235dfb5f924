package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A finished billing cycle of a credit card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CreditFinishedCycle implements Serializable {

    private CreditPeriod period;
    private BigDecimal balance;
    private BigDecimal minPayment;
    private BigDecimal paymentOfPreviousPeriod;

}
