/*
 * Two constants, SINGLE and REPEAT, typing the paymentType field of DirectDebitPositiveMandate.
 */
package sk.tb.mobapp.directdebit.types;

public enum PaymentType {
    SINGLE,
    REPEAT;
}
