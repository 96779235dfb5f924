package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("Test")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Test extends Action {

  @SuppressWarnings("unused")
  public Test() {
    super();
  }

  @JsonCreator
  public Test(@JsonProperty("id") String id) {
    super(id);
  }

  private Predicate condition;

  private Action negativeAction;

  private Action positiveAction;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
