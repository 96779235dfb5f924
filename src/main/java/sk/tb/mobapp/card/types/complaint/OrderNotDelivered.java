/*
 * Serializable details of an undelivered order: a dealer-contacted flag, a description and a
 * delivery date.
 */
package sk.tb.mobapp.card.types.complaint;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class OrderNotDelivered implements Serializable {

    /**
     * Because the field name starts with "is", Lombok generates isDealerContacted() and
     * setDealerContacted().
     */
    protected boolean isDealerContacted;
    protected String description;
    protected Date deliveryDt;
}
