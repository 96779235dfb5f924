package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Authorization by the PIN: the content the response signs and the salt.
 */
@JsonTypeName("PINAuthorizationRequest")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PINAuthorizationRequest extends AuthorizationRequest {

    private byte[] responseContent;
    private byte[] salt;

}
