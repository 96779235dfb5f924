package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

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

}
