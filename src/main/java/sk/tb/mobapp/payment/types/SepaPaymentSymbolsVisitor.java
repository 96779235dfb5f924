package sk.tb.mobapp.payment.types;

public interface SepaPaymentSymbolsVisitor<T> {

    T visit(DomesticPaymentSymbols symbols);

    T visit(ReferenceE2E e);
}
