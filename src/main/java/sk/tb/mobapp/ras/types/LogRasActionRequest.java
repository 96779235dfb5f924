package sk.tb.mobapp.ras.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.20")
public class LogRasActionRequest {
    /**
     * May be null; only rasAction is required.
     */
    private String conversationId;
    @NotNull
    private RasAction rasAction;
}
