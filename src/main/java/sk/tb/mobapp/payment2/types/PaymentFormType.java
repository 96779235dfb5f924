package sk.tb.mobapp.payment2.types;

/**
 * Which payment form the user filled in.
 */
public enum PaymentFormType {
    DOMP,
    MAFP,
    FORP,
    EHPSEPA,
    NONEHPSEPA
}
