package sk.tb.mobapp.co2footprint.types;

/**
 * One visit overload per id subtype, each returning T and selected by that subtype's accept.
 */
public interface Co2FootprintTransactionIdVisitor<T> {

    T visit(Co2FootprintAccountTransactionId transactionId);

    T visit(Co2FootprintCreditTransactionId transactionId);

}
