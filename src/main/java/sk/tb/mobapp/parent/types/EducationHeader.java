/*
 * Header of the education reply: a name, plus points and maxPoints as ints that default to zero
 * when unset.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class EducationHeader implements Serializable {

    private int maxPoints;
    private String name;
    private int points;
}
