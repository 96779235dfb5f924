package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("LineChart")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class LineChart extends Control {

  @SuppressWarnings("unused")
  public LineChart() {
    super();
  }

  @JsonCreator
  public LineChart(@JsonProperty("id") String id) {
    super(id);
  }

  private String title;

  private String detailInfoText;

  private String rangeValueLabel;

  private String summaryValueLabel;

  private List<String> levelLabels;

  private SeriesChartSource source;

  private String seriesStyle;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
