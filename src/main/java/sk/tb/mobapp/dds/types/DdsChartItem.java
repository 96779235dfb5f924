/*
 * One dated chart point with a value plus separate employee and employer values; Lombok adds
 * accessors and field-wise equality.
 */
package sk.tb.mobapp.dds.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
@EqualsAndHashCode
public class DdsChartItem {
    private Date date;
    private BigDecimal value;
    private BigDecimal valueEmployee;
    private BigDecimal valueEmployer;
}
