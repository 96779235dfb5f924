/*
 * Holds the details of a credit-transfer account movement: payment symbols, identification codes,
 * original amount and currency, initiator, return reason and fee data. Lombok generates its
 * accessors and equality. It always allows repayment and hands itself to a visitor.
 */
package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonTypeName("AccountMovementCreditTransfer")
@EqualsAndHashCode(callSuper = true)
public class AccountMovementCreditTransfer extends AccountMovement {

    private boolean instant;
    private Double rate;
    private String otherSwift;
    private String e2eReference;
    private String cs;
    private String vs;
    private String ss;
    private String movementName;
    private String movementNameFirstLine;
    private String idfCodeOfPayer;
    private String idfCodeOfRecipient;
    private String idfCodeOfOriginalPayer;
    private String idfCodeOfOriginalRecipient;
    private String categoryPurpose;
    private BigDecimal originalAmount;
    private String originalCurrency;
    private String initiatorBIC;
    private InitiatorChannelExt initiatorChannel;
    /**
     * Kept apart from initiatorChannel; neither field is derived from the other.
     */
    private String initiatorChannelStr;
    private String returnReasonCode;
    private String returnReasonStr;
    private BigDecimal processingFee;
    private String processingFeeCurrency;
    private String payersBankReference;
    private String returnMessageType;
    private AccountMovementSubCategory subCategory;
    private String originalPaymentReference;

    @Override
    public boolean isRepayEnabled() {
        // Constant, whatever the field values.
        return true;
    }

    @Override
    public void visit(AccountMovementVisitor visitor) {
        // The static type of this selects the visitor overload for credit transfers.
        visitor.visit(this);
    }

}
