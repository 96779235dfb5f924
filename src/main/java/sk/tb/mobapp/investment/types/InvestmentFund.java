package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Hodnota urciteho fondu v portfoliu klienta pre rozklik z prehladu.
 *
 */
@Data
public class InvestmentFund implements Serializable {

    /** ID fondu. */
    private String fundId;

    /** Kod fondu. */
    private String code;

    /** Nazov fondu. */
    private String name;

    /** Celkova hodnota. */
    private BigDecimal totalAmount;

    /** Mena celkovej hodnoty. */
    private String totalAmountCurrency;

    /** Datum hodnoty. */
    private Date valueDate;

    /** Hodnoty v rozklikoch pre fond (treba podla codes). */
    private List<FundInInvestmentType> amountInInvestmentTypes;

    /** Hodnota podielu vo fonde. */
    private double percentageOfEquity;

    /** URL adresa v InApp prehliadaci */
    private String infoUrl;
}
