/*
 * Possible states of a Safe2Spend transaction, with MANUALPAID kept separate from PAID.
 */
package sk.tb.mobapp.safe2spend.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.14")
public enum Safe2SpendTransactionStatus {
	UNPAID,
	PAID,
	MANUALPAID,
	EXCLUDED;
}
