/*
 * Email OTP init request that inherits the fields of ProfileValidateEmailRequest, adds a login
 * flag, and includes the parent fields in equality.
 */
package sk.tb.mobapp.profile.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@Since("3.16")
@EqualsAndHashCode(callSuper = true)
public class ProfileSendEmailOtpRequest extends ProfileValidateEmailRequest  {
    private boolean emailLoginOn;

}
