/*
 * Asks for a CO2 footprint summary over a date range and a category identifier; Lombok generates
 * the accessors and value equality.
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
public class Co2ProfileSummaryRequest implements Serializable {
    private Date dateFrom;
    private Date dateTo;
    private String categoryId;
}
