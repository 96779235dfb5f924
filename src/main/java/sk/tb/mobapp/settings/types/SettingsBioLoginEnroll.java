package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Enrollment of biometric login from the settings.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SettingsBioLoginEnroll implements Serializable {

    private String publicKey;
    private String method;

}
