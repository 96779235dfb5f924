package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An alert shown during onboarding, with the title of its button.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidAlert implements Serializable {

    private String title;
    private String message;
    private String button;

}
