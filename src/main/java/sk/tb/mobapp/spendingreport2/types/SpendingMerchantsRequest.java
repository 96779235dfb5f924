/*
 * Request naming a period by id together with a from/to date range; Lombok generates getters,
 * setters, equals and hashCode over all three fields.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingMerchantsRequest implements Serializable {
    private Long periodId;
    private Date dateFrom;
    private Date dateTo;
}
