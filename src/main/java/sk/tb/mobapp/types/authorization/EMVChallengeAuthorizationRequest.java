package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The card reader answers a challenge.
 */
@JsonTypeName("EMVChallengeAuthorizationRequest")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class EMVChallengeAuthorizationRequest extends EMVAuthorizationRequest {

    private String challenge;

}
