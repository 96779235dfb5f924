package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import sk.tb.mobapp.types.Amount;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A continuous series of a chart.
 */
@Getter
@Setter
@EqualsAndHashCode
public class RegularContiniousChartSeries implements Serializable {

    private int offset;

    private List<Amount> values;

    private ChartLegendEntry legendEntry;
}
