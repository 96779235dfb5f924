package sk.tb.mobapp.payee.type;

import sk.tb.mobapp.annotations.Since;

/**
 * Stavy {@link Payee}.
 */
@Since("3.22")
public enum PayeeStatus {

    /**
     * Validovana.
     */
    VALID,

    /**
     * Zneplatnená.
     */
    INVALIDATED,

    /**
     * Odstránená.
     */
    DELETED;

}
