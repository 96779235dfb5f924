/*
 * Serializable response wrapping a list of Payment2ChargeItem values; Lombok generates the setter,
 * equals and hashCode, and the getter is written out to carry an audit annotation.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * Response class containing list of charges item
 *
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2GetChargesResponse implements Serializable {
    
    private List<Payment2ChargeItem> payment2ChargeList;

    /**
     * Declaring this getter stops Lombok from generating one, so the LENGTH audit conversion
     * applies to this accessor.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<Payment2ChargeItem> getPayment2ChargeList() {
        return payment2ChargeList;
    }
}
