/*
 * Serializable description of one reporting period: its id, year and month, and its from and to
 * dates.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingPeriod implements Serializable {
    /**
     * Primitive fields default to 0 when not set.
     */
    private long periodId;
    private long year;
    private long month;
    private Date dateFrom;
    private Date dateTo;
}
