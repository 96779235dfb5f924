/*
 * Serializable bean holding an optional biometric login key id; the boxed Integer allows null.
 */
package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class UserSettingsOptions implements Serializable {

    private Integer bioLoginKeyId;
}
