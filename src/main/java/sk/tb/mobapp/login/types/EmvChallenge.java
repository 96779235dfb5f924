/*
 * Login action asking the client to answer an EMV challenge described by the wrapped authorization
 * request; equality includes superclass fields.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonTypeName("EmvChallenge")
public class EmvChallenge extends LoginAction {
    private EMVChallengeAuthorizationRequest authorizationRequest;

    /**
     * Leaves the request null until it is set.
     */
    public EmvChallenge() {
    }

    public EmvChallenge(EMVChallengeAuthorizationRequest authorizationRequest) {
        this.authorizationRequest = authorizationRequest;
    }

    /**
     * Double dispatch: calls the visitor overload for EmvChallenge.
     */
    @Override
    public void accept(LoginActionVisitor visitor) {
        visitor.visit(this);
    }
}
