/*
 * Bank parameters result; when unset, both flags default to false and currency to null.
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
public class Payment2BankParametersResponse {

    private boolean sepa;
    private boolean instant;
    private String currency;
}
