package sk.tb.mobapp.profile.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.16")
public class ProfileValidateEmailRequest  implements Serializable {
    /**
     * Must be non-null, but an empty string still passes validation.
     */
    @NotNull @Size
    private String email;




}
