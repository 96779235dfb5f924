/*
 * Bank record of name, city, SWIFT code and country code strings; it is Serializable, with Lombok
 * accessors and field-wise equality.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.20")
public class Payment2Bank implements Serializable {

    private String name;
    private String city;
    private String swift;
    private String countryCode;
}
