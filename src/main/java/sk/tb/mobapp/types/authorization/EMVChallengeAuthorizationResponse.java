package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;

/**
 * The answer to an EMV challenge.
 */
@JsonTypeName("EMVChallengeAuthorizationResponse")
@EqualsAndHashCode(callSuper = true)
public class EMVChallengeAuthorizationResponse extends EMVAuthorizationResponse {

    @JsonCreator
    public EMVChallengeAuthorizationResponse(@JsonProperty("response") String response, @JsonProperty("online") boolean online) {
        super(response, online);
    }
}
