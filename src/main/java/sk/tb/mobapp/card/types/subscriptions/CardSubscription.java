/*
 * One subscription listed for a card, holding icon id, name, amount and last movement date;
 * Lombok's generated equals compares all four fields.
 */
package sk.tb.mobapp.card.types.subscriptions;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.20")
public class CardSubscription implements Serializable {

    // icon id
    private String icon;

    private String name;

    private Amount amount;

    private Date lastMovement;
}
