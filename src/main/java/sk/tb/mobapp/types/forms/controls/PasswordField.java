package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("PasswordField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PasswordField extends Field {

  @SuppressWarnings("unused")
  public PasswordField() {
    super();
  }

  @JsonCreator
  public PasswordField(@JsonProperty("id") String id) {
    super(id);
  }

  private String value;

  private Integer maxLength;

  private InputType inputType;

  private String editableControl;

  private String storeControl;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
