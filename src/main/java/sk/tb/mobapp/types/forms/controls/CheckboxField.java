package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("CheckboxField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CheckboxField extends Field {

  @SuppressWarnings("unused")
  public CheckboxField() {
    super();
  }

  @JsonCreator
  public CheckboxField(@JsonProperty("id") String id) {
    super(id);
  }

  private boolean checked;

  private String subLabel;

  private String imageUrl;

  private CheckboxStyle style;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
