package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("InvalidateDds")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InvalidateDds extends Action {

  @SuppressWarnings("unused")
  public InvalidateDds() {
    super();
  }

  @JsonCreator
  public InvalidateDds(@JsonProperty("id") String id) {
    super(id);
  }

  private Action next;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
