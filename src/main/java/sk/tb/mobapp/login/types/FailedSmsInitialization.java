/*
 * SMS initialization failure that adds a reason to the inherited message; equality also compares
 * superclass fields, and the empty constructor leaves the reason null.
 */
package sk.tb.mobapp.login.types;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FailedSmsInitialization extends FailedLogin {
    private FailedSmsInitReason reason;

    public FailedSmsInitialization() {}

    public FailedSmsInitialization(FailedSmsInitReason reason, String message) {
        super(message);
        this.reason = reason;
    }
}
