/*
 * Returns a CO2 footprint summary tagged with the year and month it covers; Lombok supplies the
 * getters, setters, equals and hashCode.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.12")
@Getter
@Setter
@EqualsAndHashCode
public class Co2ProfileSummaryResponse implements Serializable {
    private int year;
    private int month;
    private Co2Footprint co2FootPrint;
}
