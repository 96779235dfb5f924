package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * An investment account.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InvestmentAccount implements Serializable {

    private TBAccountId accountId;
    private String name;
    private Amount balance;
    private String accountName;
    private String clientId;
    private String accountType;
    private BigDecimal totalAmount;
    private String totalAmountCurrency;

}
