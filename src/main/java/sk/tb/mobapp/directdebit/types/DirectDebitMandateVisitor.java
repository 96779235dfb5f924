/*
 * Double-dispatch callback: each mandate subclass's accept calls the visit overload for its own
 * type.
 */
package sk.tb.mobapp.directdebit.types;

public interface DirectDebitMandateVisitor {
    void visit(PositiveDirectDebitMandate paramPositiveDirectDebitMandate);

    void visit(NegativeDirectDebitMandate paramNegativeDirectDebitMandate);
}
