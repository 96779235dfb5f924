/*
 * Serializable complaint request about one card transaction. It combines the card, transaction,
 * complaint type, phone, notification settings and credit period, which are marked NotNull, with
 * optional detail objects for particular complaint kinds.
 */
package sk.tb.mobapp.card.types.complaint;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.card.types.detail.CreditPeriodId;

@Getter
@Setter
@EqualsAndHashCode
public class CardComplaintRequest implements Serializable {

    /**
     * NotNull on a primitive long can never fail, since the field cannot be null; an unset card id
     * is 0.
     */
    @NotNull
    private long cardId;
    @NotNull
    private String transactionNumber;
    
    private String clientNote;
    @NotNull
    private MovementComplaintType complaintType;
    
    /**
     * Optional detail objects, none of them validated; nothing in this class ties them to
     * complaintType.
     */
    private ComplaintAtmNotCash atmNotCash;
    private ComplaintMoney txnAmount;
    private OrderNotDelivered orderNotDelivered;
    private ComplaintTxnOtherWay txnOtherWay;
    
    private String other;
    @NotNull
    private String phone;
    @NotNull
    private ComplaintNotificationConfirmation confirmationNotification;
    @NotNull
    private ComplaintNotificationResponse responseNotification;
    @NotNull
    private CreditPeriodId periodId;
}
