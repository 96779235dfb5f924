package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.payment.types.PrefilledPayment;

@JsonTypeName("CreatePayment")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CreatePayment extends Action {

  @SuppressWarnings("unused")
  public CreatePayment() {
    super();
  }

  @JsonCreator
  public CreatePayment(@JsonProperty("id") String id) {
    super(id);
  }

  private boolean dismissDialog;

  private boolean ediPayment;

  private PrefilledPayment prefilledPayment;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
