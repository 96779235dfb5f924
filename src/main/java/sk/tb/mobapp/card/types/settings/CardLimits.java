/*
 * Serializable set of three daily card limits as BigDecimal amounts, any of which may be null.
 */
package sk.tb.mobapp.card.types.settings;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardLimits implements Serializable
{

	private BigDecimal dailyMaximumLimit;
	private BigDecimal dailyCashLimit;
	private BigDecimal dailyInternetLimit;
}
