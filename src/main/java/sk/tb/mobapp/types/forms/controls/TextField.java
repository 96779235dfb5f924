package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("TextField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TextField extends Field {

  @SuppressWarnings("unused")
  public TextField() {
    super();
  }

  @JsonCreator
  public TextField(@JsonProperty("id") String id) {
    super(id);
  }

  private String value;

  private Integer maxLength;

  private InputFormat inputFormat;

  /** Shown in the tall layout whatever its label's length. */
  private boolean longField;

  private boolean fillFromSms;

  private InputType inputType;

  private CapitalizationMode capitalizationMode;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
