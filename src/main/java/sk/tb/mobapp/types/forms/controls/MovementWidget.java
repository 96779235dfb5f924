package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("MovementWidget")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class MovementWidget extends Control {

  @SuppressWarnings("unused")
  public MovementWidget() {
    super();
  }

  @JsonCreator
  public MovementWidget(@JsonProperty("id") String id) {
    super(id);
  }

  private Action deleteAction;

  private MovementWidgetData data;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
