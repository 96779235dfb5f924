package sk.tb.mobapp.types.forms.actions;

import sk.tb.mobapp.types.common.movements.TBAccountId;

import java.util.Date;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowAccountMovementDetail")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowAccountMovementDetail extends Action {

  private TBAccountId accountId;

  private long movementId;

  private Date date;

  @SuppressWarnings("unused")
  public ShowAccountMovementDetail() {
    super();
  }

  @JsonCreator
  public ShowAccountMovementDetail(@JsonProperty("id") String id) {
    super(id);
  }

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
