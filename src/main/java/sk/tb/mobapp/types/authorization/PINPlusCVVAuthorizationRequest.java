package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Authorization by the PIN and the CVV of the card.
 */
@JsonTypeName("PINPlusCVVAuthorizationRequest")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PINPlusCVVAuthorizationRequest extends PINAuthorizationRequest {

}
