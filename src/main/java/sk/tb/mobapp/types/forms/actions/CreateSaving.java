package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

@JsonTypeName("CreateSaving")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CreateSaving extends Action {

  @SuppressWarnings("unused")
  public CreateSaving() {
    super();
  }

  @JsonCreator
  public CreateSaving(@JsonProperty("id") String id) {
    super(id);
  }

  private TBAccountId account;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
