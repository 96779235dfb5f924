package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Series of a chart and their range.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SeriesChartData implements Serializable {

    private RegularDateChartRange range;
    private List<RegularContiniousChartSeries> series;

}
