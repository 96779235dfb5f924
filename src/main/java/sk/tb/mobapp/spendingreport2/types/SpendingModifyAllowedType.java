/*
 * Eight constants naming allowed modification types; the last three combine IBAN with VS, SS or
 * both.
 */
package sk.tb.mobapp.spendingreport2.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.6")
public enum SpendingModifyAllowedType {
    LABEL,
    MERCHANT,
    IBAN,
    E2E,
    CATEGORY,
    IBAN_VS_SS,
    IBAN_VS,
    IBAN_SS
}
