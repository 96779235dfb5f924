package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A daily limit of a card, with the value that is set now.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CardLimit implements Serializable {

    private BigDecimal currentValue;

}
