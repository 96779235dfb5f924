/*
 * Holds a password-check result; each single-argument constructor sets either success or fail and
 * leaves the other null.
 */
package sk.tb.mobapp.login.types;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class VerifyPasswordResponse {

    private PasswordOk success;
    private FailedVerifyPassword fail;

    public VerifyPasswordResponse(PasswordOk success) {
        this.success = success;
    }

    public VerifyPasswordResponse(FailedVerifyPassword fail) {
        this.fail = fail;
    }
}
