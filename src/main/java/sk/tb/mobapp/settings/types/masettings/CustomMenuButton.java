/*
 * Enumerates selectable menu buttons; Jackson binds each constant by its exact name.
 */
package sk.tb.mobapp.settings.types.masettings;

import sk.tb.mobapp.annotations.Since;

@Since("3.19")
public enum CustomMenuButton {
    ATM_WITHDRAWAL,
    PAYMENT_REQUEST,
    SAFE2SPEND,
    @Since("3.20")
    PRODUCT_CATALOG
}
