package sk.tb.mobapp.investment.types;

/**
 * Frekvencia investicnych dat
 *
 */
public enum InvestmentDataFrequencyEnum {
	/**
	 * Not ordered by period length, so don't rely on ordinal or compareTo.
	 */
	DAILY,
	MONTHLY,
	WEEKLY
}
