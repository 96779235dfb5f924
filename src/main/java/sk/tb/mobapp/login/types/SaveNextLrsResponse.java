/*
 * Response body carrying a session challenge, the next login action, a skin and a push-id flag,
 * plus two string fields marked since 3.10. Lombok supplies the accessors except where explicit
 * methods replace or alias them, and the generated equals compares the byte array by content.
 */
package sk.tb.mobapp.login.types;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.settings.types.ApplicationSkin;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class SaveNextLrsResponse {

    private byte[] sessionChallenge;
    private LoginAction nextAction;
    private ApplicationSkin skin;
    /**
     * Lombok's getter is suppressed, so the only reader is isValidPushId, which returns the boxed
     * Boolean and can yield null when the flag was never set.
     */
    @Getter(AccessLevel.NONE)
    private Boolean validPushId;
    @Since("3.10")
    private String dortevikPid;
    @Since("3.10")
    private String dortevikSessionId;

    /**
     * Deprecated alias over the same nextAction field, so reads and writes through either name see
     * one value.
     */
    @Deprecated
    public LoginAction getLoginMessage() {
        return nextAction;
    }

    @Deprecated
    public void setLoginMessage(LoginAction nextAction) {
        this.nextAction = nextAction;
    }

    /**
     * Explicit getter takes the place of Lombok's and carries the SECRET audit-conversion marker.
     */
    @AuditConversion(AuditConversionType.SECRET)
    public byte[] getSessionChallenge() {
        return sessionChallenge;
    }

    public Boolean isValidPushId() {
        return validPushId;
    }
}
