package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("PickerField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PickerField extends Field {

  @SuppressWarnings("unused")
  public PickerField() {
    super();
  }

  @JsonCreator
  public PickerField(@JsonProperty("id") String id) {
    super(id);
  }

  private String value;

  private PickerSource source;

  private PickerFieldStyle style;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
