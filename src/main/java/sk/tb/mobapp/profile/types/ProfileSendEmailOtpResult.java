/*
 * Result of commitSendEmailOtp: a flag that defaults to false plus a verification outcome that
 * stays null unless set.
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
public class ProfileSendEmailOtpResult implements Serializable {

    private boolean verifyEmailOtp;

    private EmailVerificationResult emailVerificationResult;
}
