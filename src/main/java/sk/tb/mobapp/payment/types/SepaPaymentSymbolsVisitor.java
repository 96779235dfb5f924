package sk.tb.mobapp.payment.types;

public interface SepaPaymentSymbolsVisitor {

    Object visit(DomesticPaymentSymbols symbols);

    Object visit(ReferenceE2E e);
}
