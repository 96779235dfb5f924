/*
 * Verification result as a success/failure pair; callers tell the cases apart by which field is
 * non-null, since each constructor sets at most one.
 */
package sk.tb.mobapp.login.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class SmsActivationVerifyResponse {

    public SmsActivationVerifyResponse(SmsOk success) {
        this.success = success;
    }

    public SmsActivationVerifyResponse(FailedSmsVerification fail) {
        this.fail = fail;
    }

    private SmsOk success;
    private FailedSmsVerification fail;
}
