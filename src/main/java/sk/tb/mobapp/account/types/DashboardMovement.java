/*
 * Describes one movement as shown in a dashboard list: display title and description, posting
 * date, amount with currency, transaction type and a CO2 footprint.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.co2footprint.types.Co2Footprint;
import sk.tb.mobapp.types.TransactionType;

/**
 * Movement on a dashboard.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DashboardMovement implements Serializable {
    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    private long movementId;
    private String listTitle;
    private String listDesc;
    private Date postingDate;
    private BigDecimal amount;
    private String currency;
    private TransactionType transactionType;
    /**
     * Since: 3.9
     */
    @Since("3.9")
    private Co2Footprint co2FootPrint;
}
