/*
 * Result of setEmailVerifyOtp, holding only an EmailVerificationResult outcome, null unless set.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class ProfileSetEmailVerifyOtpResult implements Serializable {
    private EmailVerificationResult emailVerificationResult;
}
