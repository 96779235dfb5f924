/*
 * Safe2Spend result for one account and period: the period's start and end, its day settings, the
 * balance, the amount planned for the future, the spendable amount and the predicted transactions.
 */
package sk.tb.mobapp.safe2spend.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.14")
@Getter
@Setter
@EqualsAndHashCode
public class Safe2SpendResponse implements Serializable {

    private short ownPeriodDay;

    private short maxDay;

    /**
     * The generated getter carries the SECRET audit conversion, so auditing treats the balance
     * differently from the other amounts.
     */
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private Amount balance;

    private Amount plannedFuture;

    private Amount safe;

    private Date start;

    private Date end;

    private List<Safe2SpendTransaction> transactions;
}
