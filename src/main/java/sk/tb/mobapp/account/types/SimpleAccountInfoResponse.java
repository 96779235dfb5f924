/*
 * Serializable account summary holding a name, balance, currency, an online flag and a timestamp,
 * with Lombok accessors and equality.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class SimpleAccountInfoResponse implements Serializable {
	private String accountName;
	private BigDecimal balance;
	private String currency;
	private boolean enqOnline;
	private Date validTS;

	/**
	 * Written by hand rather than generated by Lombok, so that the balance getter can be marked
	 * secret for audit conversion.
	 */
	@AuditConversion(AuditConversionType.SECRET)
	public BigDecimal getBalance() {
		return balance;
	}

}
