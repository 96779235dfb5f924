/*
 * A request body holding one recorded byte array used for active liveness verification.
 */
package sk.tb.mobapp.clid.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.21")
@Data
public class ClidVerifyActiveLivenessRequest implements Serializable {
    private byte[] magnifeyeRecord;

    /**
     * Because the getter is written by hand, Lombok does not generate one, so these annotations
     * stay on it. Bean Validation rejects a null record.
     */
    @NotNull
    @AuditConversion(AuditConversionType.LENGTH)
    public byte[] getMagnifeyeRecord() {
        return magnifeyeRecord;
    }
}
