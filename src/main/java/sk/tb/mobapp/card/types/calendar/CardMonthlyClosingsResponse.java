/*
 * Serializable response holding a list of card calendar items, with a Lombok setter and equality.
 */
package sk.tb.mobapp.card.types.calendar;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Setter
@EqualsAndHashCode
public class CardMonthlyClosingsResponse implements Serializable {

    private List<CardCalendarItem> monthlyClosings;

    /**
     * The getter is written by hand so that it can carry the LENGTH audit conversion type; it
     * returns the stored list as is, which may be null.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<CardCalendarItem> getMonthlyClosings() {
        return monthlyClosings;
    }
}
