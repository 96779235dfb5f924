/*
 * Carries the date range of a request for per-category CO2 footprint data; Lombok supplies
 * getters, setters, equals and hashCode.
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
public class Co2ProfileCategoriesRequest implements Serializable {
    private Date dateFrom;
    private Date dateTo;
}
