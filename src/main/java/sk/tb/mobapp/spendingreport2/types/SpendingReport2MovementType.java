/*
 * Kinds of movement in the report; fromValue and value convert between constants and their exact
 * names, with valueOf throwing on unknown input.
 */
package sk.tb.mobapp.spendingreport2.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.6")
public enum SpendingReport2MovementType {
    ACCOUNT_IBAN_MOVEMENT, ACCOUNT_CARD_MOVEMENT, CREDITCARD_MOVEMENT;

    public static SpendingReport2MovementType fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }
}
