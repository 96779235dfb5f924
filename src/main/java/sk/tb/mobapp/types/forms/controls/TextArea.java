package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("TextArea")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TextArea extends Field {

  @SuppressWarnings("unused")
  public TextArea() {
    super();
  }

  @JsonCreator
  public TextArea(@JsonProperty("id") String id) {
    super(id);
  }

  private String value;

  private int rows;

  private InputType inputType;

  private CapitalizationMode capitalizationMode;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
