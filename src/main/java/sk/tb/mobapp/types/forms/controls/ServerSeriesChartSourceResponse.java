package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Chart series from the server.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ServerSeriesChartSourceResponse implements Serializable {

    private SeriesChartData data;
}
