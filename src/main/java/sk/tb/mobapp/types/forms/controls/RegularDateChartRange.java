package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A date range of a chart.
 */
@Getter
@Setter
@EqualsAndHashCode
public class RegularDateChartRange implements Serializable {

    private Date startDate;
}
