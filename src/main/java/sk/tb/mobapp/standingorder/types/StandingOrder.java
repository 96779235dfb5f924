package sk.tb.mobapp.standingorder.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A standing order.
 */
@Getter
@Setter
@EqualsAndHashCode
public class StandingOrder implements Serializable {

    private String id;
    private TBAccountId accountFrom;
    private Iban recipientIban;
    private BigDecimal amount;

}
