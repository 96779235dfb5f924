package sk.tb.mobapp.info.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Asks for the welcome screens of a tag.
 */
@Getter
@Setter
@EqualsAndHashCode
public class WelcomeScreenRequest implements Serializable {

    private String tag;

}
