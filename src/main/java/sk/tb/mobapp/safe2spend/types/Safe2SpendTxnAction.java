package sk.tb.mobapp.safe2spend.types;

import sk.tb.mobapp.annotations.Since;

/**
 * Akcia v Safe2Spend module pre zmenu transakcie.
 * 
 */
@Since("3.14")
public enum Safe2SpendTxnAction {
	/**
	 * EXCLUDE and ADD have no same-named status constant, so map actions to statuses explicitly.
	 */
	MANUALPAID, UNPAID, EXCLUDE, ADD;

}
