package sk.tb.mobapp.types.forms.actions;

import java.util.List;
import sk.tb.mobapp.types.forms.controls.Control;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("SetFormControls")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SetFormControls extends Action {

  @SuppressWarnings("unused")
  public SetFormControls() {
    super();
  }

  @JsonCreator
  public SetFormControls(@JsonProperty("id") String id) {
    super(id);
  }

  private String targetScreen;

  private List<Control> controls;

  private Action next;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
