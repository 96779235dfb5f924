package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import sk.tb.mobapp.investment.types.Fund;
import sk.tb.mobapp.investment.types.InvestmentInitCalculatorResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("PredefinedTamInvestment")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PredefinedTamInvestment extends Action {

  @SuppressWarnings("unused")
  public PredefinedTamInvestment() {
    super();
  }

  @JsonCreator
  public PredefinedTamInvestment(@JsonProperty("id") String id) {
    super(id);
  }

  private BigDecimal monthlyAmount;

  private int yearCount;

  private Fund fund;

  private InvestmentInitCalculatorResponse calculatorResponse;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
