package sk.tb.mobapp.ras.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import lombok.Getter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * All four values are required to be non-null.
 */
@Data
@Since("3.20")
public class GetRasInitParametersResponse {
    @NotNull
    private String url;
    /**
     * apiKey, namedArea and jwt getters are tagged SECRET for audit conversion; url is not.
     */
    @NotNull
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private String apiKey;
    @NotNull
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private String namedArea;
    @NotNull
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private String jwt;
}
