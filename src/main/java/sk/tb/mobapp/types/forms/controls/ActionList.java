package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("ActionList")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ActionList extends Control {

  @SuppressWarnings("unused")
  public ActionList() {
    super();
  }

  @JsonCreator
  public ActionList(@JsonProperty("id") String id) {
    super(id);
  }

  private List<Action> actions;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
