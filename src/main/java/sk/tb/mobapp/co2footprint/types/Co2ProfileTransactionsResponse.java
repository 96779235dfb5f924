/*
 * Wraps the list of CO2 profile transactions returned for a request; Lombok generates the getters,
 * setters, equals and hashCode.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.12")
@Getter
@Setter
@EqualsAndHashCode
public class Co2ProfileTransactionsResponse implements Serializable {
    private List<Co2ProfileTransaction> transactions;
}
