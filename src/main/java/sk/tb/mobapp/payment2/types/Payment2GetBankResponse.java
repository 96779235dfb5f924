/*
 * Response holding a list of Payment2Bank values; Lombok generates the setter, equals and
 * hashCode, while the getter is written out by hand.
 */
package sk.tb.mobapp.payment2.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2GetBankResponse {
    
    private List<Payment2Bank> banks;

    /**
     * Lombok does not generate a getter where one already exists, which lets the LENGTH audit
     * conversion annotation sit on this accessor.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<Payment2Bank> getBanks() {
        return banks;
    }
}
