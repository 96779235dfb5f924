/*
 * Identifies one period of a CO2 profile by year and month together with its start and end dates;
 * Lombok supplies accessors and equality.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.12")
@Getter
@Setter
@EqualsAndHashCode
public class Co2ProfilePeriod implements Serializable {
    private int year;
    private int month;
    private Date dateFrom;
    private Date dateTo;
}
