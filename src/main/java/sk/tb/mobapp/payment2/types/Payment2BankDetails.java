/*
 * Serializable bank address of name, street, city and country, all plain strings, with Lombok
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
public class Payment2BankDetails implements Serializable {

    private String name;
    private String street;
    private String city;
    private String country;
}
