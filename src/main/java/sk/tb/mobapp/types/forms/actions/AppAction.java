package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("AppAction")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AppAction extends Action {

  @SuppressWarnings("unused")
  public AppAction() {
    super();
  }

  @JsonCreator
  public AppAction(@JsonProperty("id") String id) {
    super(id);
  }

  private AppActionType action;

  private boolean dismissDialog;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
