/*
 * Serializable Lombok bean pairing an overdraft amount with an optional preference flag.
 */
package sk.tb.mobapp.account.types;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class AccountOverdraftSettings implements Serializable {

    /**
     * As a Boolean, an unset value is null, and Jackson then leaves the property out of the JSON.
     */
    @Deprecated
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean preference;

    private BigDecimal amount;

}
