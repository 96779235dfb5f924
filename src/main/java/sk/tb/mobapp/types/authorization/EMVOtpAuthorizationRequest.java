package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The card reader gives a one-time password.
 */
@JsonTypeName("EMVOtpAuthorizationRequest")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class EMVOtpAuthorizationRequest extends EMVAuthorizationRequest {

}
