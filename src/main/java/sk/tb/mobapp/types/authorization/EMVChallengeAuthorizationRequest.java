package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Authorization by the EMV reader answering a challenge.
 */
@JsonTypeName("EMVChallengeAuthorizationRequest")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class EMVChallengeAuthorizationRequest extends AuthorizationRequest {

    private String challenge;

}
