package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;

/**
 * Transaction tax movements of one day and their sum.
 */
@Getter
@Setter
@EqualsAndHashCode
public class TxnTaxMovements implements Serializable {

    private Date transactionDate;
    private List<DailyTxnTaxMovement> dailyTxnTaxMovements;
    private Amount taxSum;

}
