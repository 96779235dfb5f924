package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProfileVerifyPhoneRequest implements Serializable {

    /**
     * There are no constraints, so a null or empty code passes bean validation.
     */
    private String enteredCode;

}
