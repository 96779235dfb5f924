package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * The user's answer to an authorization request; the subtype tells the method.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(CVVAuthorizationResponse.class),
    @JsonSubTypes.Type(EMVChallengeAuthorizationResponse.class),
    @JsonSubTypes.Type(ForcedEMVPaymentAuthorizationResponse.class),
    @JsonSubTypes.Type(PINAuthorizationResponse.class),
    @JsonSubTypes.Type(PINPlusCVVAuthorizationResponse.class)
})
public abstract class AuthorizationResponse implements Serializable {
}
