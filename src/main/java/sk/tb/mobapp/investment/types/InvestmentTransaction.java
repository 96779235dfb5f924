/*
 * Describes one investment transaction, including its amount and currency, date, fund, rates,
 * number of units and fee, with Lombok-generated accessors and equality over every field.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentTransaction implements Serializable
{
    private String type;
    /**
     * The flag is a primitive, so it is false when unset, and Lombok names its getter
     * isTransactionTypeCredit.
     */
    private boolean transactionTypeCredit;
    private BigDecimal amount;
    private String currency;
    private Date date;
    private String investmentType;
    private String fund;
    private String fundName;
    private BigDecimal currencyRate;
    private BigDecimal dealRate;
    private BigDecimal numberOfUnits;
    private String transactionId;

    private BigDecimal fee;
    private String feeCurrency;
    private String transactionTypeName;
}
