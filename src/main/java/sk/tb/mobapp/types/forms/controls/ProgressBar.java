package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;


import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ProgressBar")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ProgressBar extends Control {

  @SuppressWarnings("unused")
  public ProgressBar() {
    super();
  }

  @JsonCreator
  public ProgressBar(@JsonProperty("id") String id) {
    super(id);
  }

  private float value;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
