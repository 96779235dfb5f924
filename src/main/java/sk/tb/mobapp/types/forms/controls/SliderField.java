package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("SliderField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SliderField extends Field {

  @SuppressWarnings("unused")
  public SliderField() {
    super();
  }

  @JsonCreator
  public SliderField(@JsonProperty("id") String id) {
    super(id);
  }

  private Integer value;

  private Integer min;

  private Integer max;

  private Integer step;

  private AmountFormat format;

  private String suffix;

  private BigDecimal leftRedZoneEnd;

  private BigDecimal rightRedZoneStart;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
