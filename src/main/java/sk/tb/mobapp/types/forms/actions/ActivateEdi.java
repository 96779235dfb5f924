package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ActivateEdi")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ActivateEdi extends Action {

  @SuppressWarnings("unused")
  public ActivateEdi() {
    super();
  }

  @JsonCreator
  public ActivateEdi(@JsonProperty("id") String id) {
    super(id);
  }

  private String token;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
