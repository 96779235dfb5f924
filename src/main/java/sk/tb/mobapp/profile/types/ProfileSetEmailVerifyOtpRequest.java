/*
 * Request of setEmailVerifyOtp holding the OTP; the NotNull constraint is enforced only where Bean
 * Validation runs on it.
 */
package sk.tb.mobapp.profile.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class ProfileSetEmailVerifyOtpRequest implements Serializable {
    @NotNull
    private String otp;
}
