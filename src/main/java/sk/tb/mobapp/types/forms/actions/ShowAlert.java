package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowAlert")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowAlert extends Action {

  @SuppressWarnings("unused")
  public ShowAlert() {
    super();
  }

  @JsonCreator
  public ShowAlert(@JsonProperty("id") String id) {
    super(id);
  }

  private Action action;

  private String analyticsId;

  private String buttonTitle;

  private String dialogTitle;

  private String message;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
