/*
 * Request for an app ID migration key carrying a device id and a byte array, both required to be
 * non-null by Bean Validation; the Size constraints set no bounds here.
 */
package sk.tb.mobapp.login.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.Data;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Data
public class GetAppIdMigrationKeyRequest implements Serializable {

    @NotNull
    @Size
    private String migrationDeviceId;

    @NotNull
    @Size
    private byte[] migrationLrs;

    /**
     * The byte array is marked SECRET for audit conversion.
     */
    @AuditConversion(AuditConversionType.SECRET)
    public byte[] getMigrationLrs() {
        return migrationLrs;
    }
}
