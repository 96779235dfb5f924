package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Chart series that come with the form.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ConstantSeriesChartSource extends SeriesChartSource {

    private SeriesChartData data;
}
