/*
 * Pairs a country code with a country name; Lombok generates the accessors, and equality compares
 * both strings.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2Country implements Serializable {

    private String countryCode;

    private String countryName;

}
