package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An icon of a form, named by its path.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Icon implements Serializable {

    private String path;

}
