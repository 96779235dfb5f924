/*
 * Response of initVerifyPhone, resendCode and initSaveMainPhoneAndVerify, holding only an SMS
 * initialization failure.
 */
package sk.tb.mobapp.profile.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.login.types.FailedSmsInitialization;

@Getter
@Setter
@EqualsAndHashCode
public class ProfileInitVerifyPhoneResponse {
    private FailedSmsInitialization failedSmsInitialization;
}
