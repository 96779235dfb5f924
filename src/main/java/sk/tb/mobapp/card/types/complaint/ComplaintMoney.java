package sk.tb.mobapp.card.types.complaint;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An amount in a card complaint.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ComplaintMoney implements Serializable {

    private BigDecimal amount;
    private String currency;

}
