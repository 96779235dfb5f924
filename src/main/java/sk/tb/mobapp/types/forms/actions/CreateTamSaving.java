package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("CreateTamSaving")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CreateTamSaving extends Action {

  @SuppressWarnings("unused")
  public CreateTamSaving() {
    super();
  }

  @JsonCreator
  public CreateTamSaving(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
