package sk.tb.mobapp.types.authorization;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Authorization by the card reader (EMV); with onlineAuthorizationAvailable the user may confirm it
 * in the app instead.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public abstract class EMVAuthorizationRequest extends AuthorizationRequest {

    private boolean onlineAuthorizationAvailable;

}
