/*
 * Carries an ID token plus optional employee and client identifiers for verification; the explicit
 * getters exist so audit conversion can skip either identifier when it is null.
 */
package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.Data;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;

@Data
@Since("3.19")
public class EmaLoginVerifyRequest implements Serializable {
    private String idToken;

    private String employeeId;

    private String clientId;

    @AuditConversion(ignoreIfNull = true)
    public String getEmployeeId() {
        return employeeId;
    }

    @AuditConversion(ignoreIfNull = true)
    public String getClientId() {
        return clientId;
    }
}
