package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

@JsonTypeName("ShowAccountMovements")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowAccountMovements extends Action {

  @SuppressWarnings("unused")
  public ShowAccountMovements() {
    super();
  }

  @JsonCreator
  public ShowAccountMovements(@JsonProperty("id") String id) {
    super(id);
  }

  private TBAccountId accountId;

  /** The account is kept in EDI. */
  private boolean ediAccount;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
