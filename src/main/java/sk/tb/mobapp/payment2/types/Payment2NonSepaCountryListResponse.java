package sk.tb.mobapp.payment2.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * Response class containing list of IDs of countries. Any of
 * IDs define country as non sepa. 
 * 
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2NonSepaCountryListResponse {
    
    private List<String> countryList;

    /**
     * Written by hand to carry the LENGTH audit annotation; Lombok then generates no getter of its
     * own for this field.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<String> getCountryList() {
        return countryList;
    }
}
