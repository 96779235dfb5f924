package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A billing period of a credit card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CreditPeriod implements Serializable {

    private CreditPeriodId periodId;

}
