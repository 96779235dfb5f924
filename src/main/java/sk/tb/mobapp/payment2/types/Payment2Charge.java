/*
 * Lists the two charge options that a Payment2ChargeItem can carry.
 */
package sk.tb.mobapp.payment2.types;

import sk.tb.mobapp.annotations.Since;

@Since(value = "3.20")
public enum Payment2Charge {
    SHA,
    OUR
}
