package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.login.types.BioLoginEnrollParams;

/**
 * Enrollment of biometric login from the settings.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SettingsBioLoginEnroll implements Serializable {

    private BioLoginEnrollParams params;

}
