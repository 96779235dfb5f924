/*
 * One loan as shown in a loan list, adding counts, names, contract number, total amount, currency
 * and past-due details to LoanBase. Equality also includes the inherited LoanBase comparison.
 */
package sk.tb.mobapp.loan.types;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class LoanListItem extends LoanBase {

    private int numPendingRequests;

    private String typeName;

    private String nickName;

    private String contractNo;

    private BigDecimal totalAmount;

    private String currency;

    /**
     * The icon and past-due getters carry the IGNORE audit conversion marker.
     */
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private String iconUrl;

    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private boolean inPastDue;

    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private String pastDueInfo;
}
