/*
 * Holds card-movement fields as a subtype of SpendingReportMovementDetail; Jackson tags it with
 * the type name SpendingReportCardMovementDetail, and Lombok's generated equals and hashCode also
 * compare the inherited fields.
 */
package sk.tb.mobapp.spendingreport2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.Iban;

/**
 * Card movement detail
 */

@JsonTypeName("SpendingReportCardMovementDetail")
@Since("3.6")
@Data
@EqualsAndHashCode(callSuper = true)
public class SpendingReportCardMovementDetail extends SpendingReportMovementDetail {
    private Iban iban;
    private String ibanName;
    private String title;
    private String narrative;
    private String merchantId;
    private String merchantName;
}
