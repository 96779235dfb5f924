package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A short label shown in a pill.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Pill implements Serializable {

    private String text;

}
