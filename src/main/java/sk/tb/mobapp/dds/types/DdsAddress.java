/*
 * Holds a postal address with an email; Lombok generates accessors and an equals/hashCode that
 * compares every field.
 */
package sk.tb.mobapp.dds.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@EqualsAndHashCode
public class DdsAddress implements Serializable {
    private String name;
    private String street;
    private String town;
    private String zip;
    private String country;
    private String email;
}
