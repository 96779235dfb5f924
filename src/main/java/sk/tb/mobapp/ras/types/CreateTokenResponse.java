package sk.tb.mobapp.ras.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.20")
public class CreateTokenResponse {
    /**
     * Never null in a valid response, though an empty string still passes.
     */
    @NotNull
    private String token;
}
