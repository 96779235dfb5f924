package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * Where a chart's series come from: given with the chart, or loaded from a server service.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(ConstantSeriesChartSource.class),
    @JsonSubTypes.Type(ServerSeriesChartSource.class)
})
@EqualsAndHashCode
public abstract class SeriesChartSource implements Serializable {
}
