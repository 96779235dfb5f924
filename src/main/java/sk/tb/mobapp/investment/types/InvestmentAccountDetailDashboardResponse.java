/*
 * Serializable dashboard response for one investment account: client id, number, name, type, total
 * with its currency, and dated chart points.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentAccountDetailDashboardResponse implements Serializable {
    private Long clientId;
    private String accountNumber;
    private BigDecimal totalAmount;
    private String accountName;
    private String totalAmountCurrency;
    private List<InvestmentChartItem> accountData;
    private InvestmentAccountType accountType;

    /**
     * Written by hand so the audit conversion annotation sits on this getter; Lombok sees it and
     * skips generating its own accountData getter.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<InvestmentChartItem> getAccountData() {
        return accountData;
    }
}
