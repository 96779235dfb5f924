/*
 * Holds the list of bank codes returned by a lookup.
 */
package sk.tb.mobapp.payment2.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2BankCodeResult {

    private List<BankCode> bankCodeList;

    /**
     * The getter is written by hand so that it carries the audit annotation, and Lombok then
     * generates only the setter for this field.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<BankCode> getBankCodeList() {
        return bankCodeList;
    }
}
