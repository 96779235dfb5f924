package sk.tb.mobapp.card.types.calendar;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A monthly closing of a card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CardCalendarItem implements Serializable {

    private Date date;
    private String label;

}
