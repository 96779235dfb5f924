package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The CVV code of the card.
 */
@JsonTypeName("CVVAuthorizationResponse")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class CVVAuthorizationResponse extends AuthorizationResponse {

    private String code;

}
