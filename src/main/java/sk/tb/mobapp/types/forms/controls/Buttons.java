package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The buttons of a screen.
 */
@JsonTypeName("Buttons")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Buttons extends Control {

  @SuppressWarnings("unused")
  public Buttons() {
    super();
  }

  @JsonCreator
  public Buttons(@JsonProperty("id") String id) {
    super(id);
  }

  private List<Button> controls;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
