package sk.tb.mobapp.card.types.movement;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Filter of debit card movements.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DebitCardMovementsFilter implements Serializable {

    private Date dateFrom;
    private Date dateTo;

}
