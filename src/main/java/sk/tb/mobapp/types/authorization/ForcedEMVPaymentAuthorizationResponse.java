package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;

/**
 * The signature of a payment by the card reader.
 */
@JsonTypeName("ForcedEMVPaymentAuthorizationResponse")
@EqualsAndHashCode(callSuper = true)
public class ForcedEMVPaymentAuthorizationResponse extends EMVAuthorizationResponse {

    @JsonCreator
    public ForcedEMVPaymentAuthorizationResponse(@JsonProperty("response") String response, @JsonProperty("online") boolean online) {
        super(response, online);
    }
}
