package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A short message shown at the bottom of a screen.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Snack implements Serializable {

    private String text;

}
