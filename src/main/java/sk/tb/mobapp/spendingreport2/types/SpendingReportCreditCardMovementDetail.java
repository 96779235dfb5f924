/*
 * Card-specific movement detail that adds card, original-currency, merchant and rubric data to the
 * inherited detail fields.
 */
package sk.tb.mobapp.spendingreport2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * With callSuper, equals and hashCode also compare the inherited fields, so two details that
 * differ only in parent data are unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@JsonTypeName("SpendingReportCreditCardMovementDetail")
public class SpendingReportCreditCardMovementDetail extends SpendingReportMovementDetail {
    private String cardNumber;
    private String cardName;
    private String originalCurrency;
    private Double originalAmount;
    private String merchantId;
    private Long rubric;
    private String rucricName;
}
