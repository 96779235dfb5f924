/*
 * Mutable failure result of a PIN login, with a message and an unpaired flag.
 */
package sk.tb.mobapp.login.types;

import lombok.Data;

@Data
public class FailedPinLogin {
    private String message;

    private boolean unpaired;
}
