/*
 * A serializable Safe2Spend transaction history record holding a date, an amount, a note and a
 * reference. Lombok generates getters, setters, equals and hashCode over all four fields.
 */
package sk.tb.mobapp.safe2spend.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

/**
 * Zaznam historie transakcie v Safe2Spend
 * 
 * @since 3.18
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.18")
public class Safe2SpendTransactionHistory implements Serializable {

	private Date transactionDate;

	private Amount amount;

	private String transactionNote;

	private String reference;

}
