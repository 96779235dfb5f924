/*
 * Matches Payment2BankDetails except that country is a Payment2Country object, so Java
 * serialization succeeds only if that object is Serializable too.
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
public class Payment2BankPrefill implements Serializable {

    private String name;
    private String street;
    private String city;
    private Payment2Country country;
}
