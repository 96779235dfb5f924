/*
 * Models a direct-debit account movement as a Lombok bean with generated accessors, equals and
 * hashCode, hooked into its base type's visitor and repay check.
 */
package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@JsonTypeName(value = "AccountMovementDirectDebit")
public class AccountMovementDirectDebit extends AccountMovement {

    @Override
    public void visit(AccountMovementVisitor visitor) {
        // Passing this with its static type selects the direct-debit visitor overload.
        visitor.visit(this);
    }

    @Override
    public boolean isRepayEnabled()
    {
        // Repay is enabled for every direct debit, whatever its fields hold.
        return true;
    }
    private String cid;
    private String e2eReference;
    private String scheme;
    private String umr;
    private String creditorDetail;
    private String initiator;
    private String returnReasonStr;
    /**
     * Each amount has its own currency string, and nothing here checks that they match.
     */
    private BigDecimal processingFee;
    private String processingFeeCurrency;
    private String returnMessageType;
    private String returnMessageTypeStr;
    private AccountMovementSubCategory subCategory;
    private String originalPaymentReference;
    private String payerInfo;
    private String otherSwift;
    private String recipientBankReference;
    private BigDecimal interestComp;
    private String interestCompCurrency;
    private BigDecimal eonia;
    private String eoniaCurrency;
    private BigDecimal fees;
    private String feesCurrency;

}
