package sk.tb.mobapp.card.types.movement;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.card.types.detail.CreditPeriodId;

/**
 * Filter of credit card movements.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CreditCardMovementsFilter implements Serializable {

    private Date dateFrom;
    private Date dateTo;
    private CreditPeriodId periodId;

}
