/*
 * Pairs a currency code with a currency name; Lombok generates the accessors, equals and hashCode.
 */
package sk.tb.mobapp.payment2.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2Currency {

    private String currencyCode;

    private String currencyName;

}
