/*
 * Result of resendEmailOtp, carrying a validation error field that stays null when nothing sets
 * it.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.ValidationError;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.16")
public class ProfileResendEmailOtpResult implements Serializable {
    private ValidationError error;
}
