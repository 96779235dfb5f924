package sk.tb.mobapp.types.forms.screens;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.controls.Control;

/**
 * A screen with controls.
 */
@JsonTypeName("Form")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Form extends Screen {

  @SuppressWarnings("unused")
  public Form() {
    super();
  }

  @JsonCreator
  public Form(@JsonProperty("id") String id) {
    super(id);
  }

  private List<Control> controls;

  @Override
  public <R, P> R accept(ScreenVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
