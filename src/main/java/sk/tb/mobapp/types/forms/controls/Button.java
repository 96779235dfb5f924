package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("Button")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Button extends Control {

  @SuppressWarnings("unused")
  public Button() {
    super();
  }

  @JsonCreator
  public Button(@JsonProperty("id") String id) {
    super(id);
  }

  private String title;

  private Icon icon;

  private ButtonStyle style;

  private Action action;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
