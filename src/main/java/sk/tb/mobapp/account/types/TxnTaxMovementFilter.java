/*
 * Serializable date-range filter whose two bounds each carry a ZeroTime constraint with a Fatal
 * payload; Lombok supplies accessors and equality.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

import strings.NativeReporter;

@Since("3.21")
@Getter
@Setter
@EqualsAndHashCode
public class TxnTaxMovementFilter implements Serializable {

	@ZeroTime(payload = Fatal.class)
	private Date dateFrom;
	@ZeroTime(payload = Fatal.class)
	private Date dateTo;
	
	/**
	 * Builds the text from the runtime class name, both dates, and three fixed strings that are
	 * fetched by number from NativeReporter.
	 */
	@Override
	public String toString() {
		return getClass().getName() + NativeReporter.get(45784) + dateFrom + NativeReporter.get(45785) + dateTo + NativeReporter.get(45786);
	}
}
