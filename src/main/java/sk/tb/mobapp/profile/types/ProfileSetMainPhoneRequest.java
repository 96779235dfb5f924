package sk.tb.mobapp.profile.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.Data;
import strings.NativeReporter;

@Data
public class ProfileSetMainPhoneRequest implements Serializable {

    public static final int MAX_SUFFIX_LENGTH = 0;

    @Size
    private String countryCode;

    @NotNull @Size
    private String numberSuffix;

    static {
        NativeReporter.register(ProfileSetMainPhoneRequest.class, 1508);
    }

}
