package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An alert shown during onboarding.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidAlert implements Serializable {

    private String title;
    private String message;

}
