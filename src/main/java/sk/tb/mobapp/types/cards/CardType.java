package sk.tb.mobapp.types.cards;

/**
 * Type of a payment card - debit or credit.
 */
public enum CardType {

  /**
   * By default, Jackson reads and writes enum constants by name, so renaming a constant changes
   * the accepted values.
   */
  DEBIT,

  CREDIT

}
