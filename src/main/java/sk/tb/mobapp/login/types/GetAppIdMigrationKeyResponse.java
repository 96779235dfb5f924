/*
 * Response holding either a PIN-login failure or a migration key; each one-argument constructor
 * sets only its own field after a null check, and the no-argument constructor leaves both null.
 */
package sk.tb.mobapp.login.types;

import lombok.Data;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;

@Data
public class GetAppIdMigrationKeyResponse {

    /**
     * Nastavene pri zlyhani.
     */
    private FailedPinLogin failure;

    /**
     * Nastavene pri uspechu.
     */
    private byte[] migrationKey;

    public GetAppIdMigrationKeyResponse(FailedPinLogin failure) {
        this.failure = Objects.requireNonNull(failure);
    }

    public GetAppIdMigrationKeyResponse(byte[] migrationKey) {
        this.migrationKey = Objects.requireNonNull(migrationKey);
    }

    public GetAppIdMigrationKeyResponse() {
    }

    /**
     * The key is marked SECRET for audit conversion, like the request's byte array.
     */
    @AuditConversion(AuditConversionType.SECRET)
    public byte[] getMigrationKey() {
        return migrationKey;
    }
}
