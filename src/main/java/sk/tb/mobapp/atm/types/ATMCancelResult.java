package sk.tb.mobapp.atm.types;

import lombok.Data;

/**
 * ATM operations request result
 *
 */
@Data
public class ATMCancelResult {

    /**
     * This is the only field, so Lombok's equals and hashCode compare just the message.
     */
    private String message;

}
