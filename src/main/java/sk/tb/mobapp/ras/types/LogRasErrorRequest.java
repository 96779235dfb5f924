package sk.tb.mobapp.ras.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.20")
public class LogRasErrorRequest {
    @NotNull
    private String errorType;
    /**
     * May be null; errorType is the only required field.
     */
    private String message;
}
