/*
 * Carries one statement's delivery settings as strings; the password getter is tagged SECRET for
 * audit conversion.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * A class representing an account statement.
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.9")
public class AccountStatement implements Serializable {
    private String deliveryWayTypeName;
    private String addressLabel;
    private String address;
    private String frequency;
    private String language;
    private String password;

    /**
     * Written by hand so the annotation can sit on it; Lombok then skips generating this getter.
     */
    @AuditConversion(AuditConversionType.SECRET)
    public String getPassword() {
        return password;
    }
}
