package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * The CVV code of the card.
 */
@JsonTypeName("CVVAuthorizationResponse")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class CVVAuthorizationResponse extends AuthorizationResponse {

    @AuditConversion(AuditConversionType.SECRET)
    private String code;

}
