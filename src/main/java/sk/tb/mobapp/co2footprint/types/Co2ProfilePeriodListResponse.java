/*
 * Returns the list of CO2 profile periods together with an integer limit; Lombok generates the
 * getters, setters, equals and hashCode.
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
public class Co2ProfilePeriodListResponse implements Serializable {
    private int limit;
    private List<Co2ProfilePeriod> periods;
}
