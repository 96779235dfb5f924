package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.payment.types.SepaPaymentSymbols;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@JsonTypeName("CreateStandingOrder")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CreateStandingOrder extends Action {

  @SuppressWarnings("unused")
  public CreateStandingOrder() {
    super();
  }

  @JsonCreator
  public CreateStandingOrder(@JsonProperty("id") String id) {
    super(id);
  }

  private String accountNumber;

  private BigDecimal amount;

  private boolean ediStandingOrder;

  private SepaPaymentSymbols paymentSymbols;

  private TBAccountId sourceAccount;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
