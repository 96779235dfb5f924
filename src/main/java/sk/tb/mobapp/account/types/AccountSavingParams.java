package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * How much a saving puts away.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AccountSavingParams implements Serializable {

    private BigDecimal amount;
    private BigDecimal percentage;

}
