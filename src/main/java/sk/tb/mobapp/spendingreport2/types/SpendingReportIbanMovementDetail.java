/*
 * Movement detail subtype carrying bank-transfer data: the three symbols, both parties' IBANs and
 * names, an end-to-end reference, a title and a narrative; Jackson can identify it by its type
 * name.
 */
package sk.tb.mobapp.spendingreport2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.common.movements.Iban;

/**
 * callSuper includes the inherited fields in equals and hashCode.
 */
@EqualsAndHashCode(callSuper = true)
@JsonTypeName("SpendingReportIbanMovementDetail")
@Getter
@Setter
public class SpendingReportIbanMovementDetail extends SpendingReportMovementDetail {
    private Long variableSymbol;
    private Long specificSymbol;
    private Long constantSymbol;
    private Iban iban;
    private String ibanName;
    private String otherIban;
    private String otherIbanName;
    private String e2eReference;
    private String title;
    private String narrative;
}
