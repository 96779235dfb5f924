package sk.tb.mobapp.safe2spend.types;

/**
 * Typy stavov pre widget Safe2Spend
 * 
 */
public enum Safe2SpendWidgetState {

	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	OK,
	MISSING_CONSENT,
	UNAVAILABLE;

}
