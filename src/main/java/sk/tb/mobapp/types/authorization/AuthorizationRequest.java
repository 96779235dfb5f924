package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * How the server asks the user to authorize an operation; the subtype tells the method.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(EMVChallengeAuthorizationRequest.class),
    @JsonSubTypes.Type(EMVOtpAuthorizationRequest.class),
    @JsonSubTypes.Type(ForcedEMVPaymentAuthorizationRequest.class),
    @JsonSubTypes.Type(PINAuthorizationRequest.class),
    @JsonSubTypes.Type(PINPlusCVVAuthorizationRequest.class)
})
public abstract class AuthorizationRequest implements Serializable {
}
