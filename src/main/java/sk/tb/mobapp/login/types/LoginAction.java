package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.info.types.LoginMessage;

/**
 * What the app does next after a login step; the subtype tells which case it is. The app passes
 * it in intents.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(BioLoginEnrollment.class),
    @JsonSubTypes.Type(ClidAction.class),
    @JsonSubTypes.Type(EmvChallenge.class),
    @JsonSubTypes.Type(FdsBlock.class),
    @JsonSubTypes.Type(GenericLoginAction.class),
    @JsonSubTypes.Type(LoginMessage.class),
    @JsonSubTypes.Type(LogoutAction.class),
    @JsonSubTypes.Type(PinLoginAction.class)
})
@EqualsAndHashCode
public abstract class LoginAction implements Serializable {

    public abstract void accept(LoginActionVisitor visitor);
}
