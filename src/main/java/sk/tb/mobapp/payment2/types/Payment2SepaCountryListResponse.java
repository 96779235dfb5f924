package sk.tb.mobapp.payment2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Countries of the SEPA area.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Payment2SepaCountryListResponse implements Serializable {

    private List<Payment2SepaCountry> sepaCountryList;

}
