package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("DdsUpsellChart")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DdsUpsellChart extends Control {

  @SuppressWarnings("unused")
  public DdsUpsellChart() {
    super();
  }

  @JsonCreator
  public DdsUpsellChart(@JsonProperty("id") String id) {
    super(id);
  }

  private String presentSettingLabel;

  private BigDecimal presentSettingValue;

  private String newSettingLabel;

  private BigDecimal newSettingValue;

  private List<String> levelLabels;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
