package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("ShowCreditCardAutomaticPayment")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowCreditCardAutomaticPayment extends Action {

  @SuppressWarnings("unused")
  public ShowCreditCardAutomaticPayment() {
    super();
  }

  @JsonCreator
  public ShowCreditCardAutomaticPayment(@JsonProperty("id") String id) {
    super(id);
  }

  private long cardId;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
