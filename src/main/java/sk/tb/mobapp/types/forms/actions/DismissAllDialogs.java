package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("DismissAllDialogs")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DismissAllDialogs extends Action {

  @SuppressWarnings("unused")
  public DismissAllDialogs() {
    super();
  }

  @JsonCreator
  public DismissAllDialogs(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
