/*
 * Six constants; BBTB alone is marked with a Since annotation of 3.10.
 */
package sk.tb.mobapp.directdebit.types;

import sk.tb.mobapp.annotations.Since;

public enum LastChange {
    BRANCH, INTERNETBANKING, DIALOG, CREDITOR, CENTRAL, @Since("3.10")
    BBTB
}
