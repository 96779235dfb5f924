/*
 * Serializable data record of one history entry, holding a description, a date, a decimal credit
 * and an Amount.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

@Data
@Since("3.11")
public class HistoryItem implements Serializable {

    private String eventDescription;
    private Date date;
    private BigDecimal credit;
    private Amount amount;
}
