/*
 * Two category kinds, CREDIT and DEBET, selected by the category requests.
 */
package sk.tb.mobapp.spendingreport2.types;

public enum SpendingCategoryType {
    CREDIT,
    DEBET
}
