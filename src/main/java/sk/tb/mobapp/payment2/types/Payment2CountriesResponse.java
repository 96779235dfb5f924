/*
 * Wraps a list of Payment2Country entries. Lombok generates the setter, while the getter is
 * written by hand so it can carry the AuditConversion marker of type LENGTH.
 */
package sk.tb.mobapp.payment2.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.20")
@Setter
@EqualsAndHashCode
public class Payment2CountriesResponse {

    private List<Payment2Country> countries;

    @AuditConversion(AuditConversionType.LENGTH)
    public List<Payment2Country> getCountries() {
        return countries;
    }

}
