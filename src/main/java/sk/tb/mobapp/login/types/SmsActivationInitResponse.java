/*
 * Response holding either a success challenge or a failure: each one-argument constructor fills
 * one field and leaves the other null, while the no-arg form leaves both null.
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
public class SmsActivationInitResponse {

    public SmsActivationInitResponse(SrpChallenge success) {
        this.success = success;
    }

    public SmsActivationInitResponse(FailedSmsInitialization fail) {
        this.fail = fail;
    }

    private SrpChallenge success;
    private FailedSmsInitialization fail;
}
