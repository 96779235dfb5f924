/*
 * Two constants, CORE and B2B, typing the schemeType field of DirectDebitPositiveMandate.
 */
package sk.tb.mobapp.directdebit.types;

public enum SchemeType {
    CORE,
    B2B;
}
