package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Represents the account balance of an account on a given day.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DailyAccountBalance implements Serializable {
    /**
     * Date equality compares the exact millisecond, not just the calendar day.
     */
    private Date date;
    private BigDecimal acctBalance;
}
