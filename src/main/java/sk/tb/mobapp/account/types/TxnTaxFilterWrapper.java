/*
 * Serializable wrapper around a single Amount sum. Lombok generates only the setter and equality,
 * and the getter is written by hand.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.21")
@Setter
@EqualsAndHashCode
public class TxnTaxFilterWrapper implements Serializable{

	private Amount sum;

	/**
	 * Declared explicitly so the sum can carry the SECRET audit marking.
	 */
	@AuditConversion(AuditConversionType.SECRET)
	public Amount getSum() {
		return sum;
	}

}
