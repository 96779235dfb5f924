/*
 * Wraps a list of Payment2Currency entries the same way as the countries response, with a
 * generated setter and a hand-written getter tagged AuditConversion LENGTH.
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
public class Payment2CurrenciesResponse {

    private List<Payment2Currency> currencies;

    @AuditConversion(AuditConversionType.LENGTH)
    public List<Payment2Currency> getCurrencies() {
        return currencies;
    }

}
