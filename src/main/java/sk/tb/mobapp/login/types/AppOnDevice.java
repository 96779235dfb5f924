/*
 * A serializable pair of strings, a label and a package name, with Lombok accessors and equality.
 */
package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class AppOnDevice implements Serializable {

    /**
     * Lombok derives the accessors getLabel and setLabel from this capitalised field name.
     */
    private String Label;
    private String packageName;
  
}
