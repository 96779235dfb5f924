package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("Confirm")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Confirm extends Action {

  @SuppressWarnings("unused")
  public Confirm() {
    super();
  }

  @JsonCreator
  public Confirm(@JsonProperty("id") String id) {
    super(id);
  }

  private String analyticsId;

  private String dialogTitle;

  private String message;

  private Action negativeAction;

  private String negativeButtonTitle;

  private Action positiveAction;

  private String positiveButtonTitle;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
