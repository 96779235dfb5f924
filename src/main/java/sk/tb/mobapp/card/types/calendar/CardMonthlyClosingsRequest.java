/*
 * Serializable request pairing a card identifier with a year; both are primitives, so unset values
 * read as zero.
 */
package sk.tb.mobapp.card.types.calendar;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class CardMonthlyClosingsRequest implements Serializable {

    private long cardId;
    private short year;
}
