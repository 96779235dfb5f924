package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One choice of a picker: the key is sent, the value is shown.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PickerItem implements Serializable {

    private String key;
    private String value;

    /** A detail shown after the value, when there is one. */
    private String info;

}
