package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Chart series that the server gives.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ServerSeriesChartSource extends SeriesChartSource {

    private String service;
}
