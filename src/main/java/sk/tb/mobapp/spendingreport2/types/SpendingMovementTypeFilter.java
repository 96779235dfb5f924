/*
 * Filter selecting all movements, debits only or credits only.
 */
package sk.tb.mobapp.spendingreport2.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.6")
public enum SpendingMovementTypeFilter {
    ALL, DEBETS_ONLY, CREDITS_ONLY;

    /**
     * valueOf needs the exact constant name, throwing IllegalArgumentException otherwise and
     * NullPointerException on null.
     */
    public static SpendingMovementTypeFilter fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }
}
