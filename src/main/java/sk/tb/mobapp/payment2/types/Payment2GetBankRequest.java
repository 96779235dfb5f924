/*
 * Request naming a country by its code; validation rejects a null countryCode, though an empty
 * string passes.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2GetBankRequest {

    @NotNull
    private String countryCode;

}
