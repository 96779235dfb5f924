/*
 * Asks for CO2 profile transactions in a date range and category with a limit, which is a boxed
 * Integer and so may be null.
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
public class Co2ProfileTransactionRequest implements Serializable {
    private Integer limit;
    private Date dateFrom;
    private Date dateTo;
    private String categoryId;
}
