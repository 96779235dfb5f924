package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Series of a chart and their range.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(RegularSeriesChartData.class)
})
@Getter
@Setter
@EqualsAndHashCode
public abstract class SeriesChartData implements Serializable {

}
