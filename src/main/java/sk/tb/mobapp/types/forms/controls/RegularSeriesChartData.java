package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Data of a regular chart series.
 */
@Getter
@Setter
@EqualsAndHashCode
public class RegularSeriesChartData extends SeriesChartData {

    private RegularDateChartRange range;

    private List<RegularContiniousChartSeries> series;
}
