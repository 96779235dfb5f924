/*
 * Holds overdraft figures and flags for one account as a serializable Lombok bean; the BigDecimal
 * and Date values stay null until set, while the primitive booleans default to false.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class AccountOverdraftInfo implements Serializable {

    private BigDecimal preferredAmount;

    private BigDecimal currentOverdraftLimit;

    private BigDecimal maxLimit;

    private Date maxLimitValidDate;

    private boolean overdraftAPIOnline;

    private boolean pendingUpdate;

    private List<BigDecimal> amounts;

    @SuppressWarnings("java:S1133")
    @Deprecated
    private boolean optionalOverdraft;

    @Deprecated
    private boolean preference;

}
