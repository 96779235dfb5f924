package sk.tb.mobapp.types.authorization;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * The card reader's answer, or that the user confirmed the operation in the app (online).
 */
@Getter
@EqualsAndHashCode(callSuper = false)
public abstract class EMVAuthorizationResponse extends AuthorizationResponse {

    @AuditConversion(AuditConversionType.SECRET)
    private final String response;

    private final boolean online;

    protected EMVAuthorizationResponse(String response, boolean online) {
        this.response = response;
        this.online = online;
    }
}
