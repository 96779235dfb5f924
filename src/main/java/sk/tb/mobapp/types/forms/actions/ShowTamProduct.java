package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.investment.types.InvestmentType;

@JsonTypeName("ShowTamProduct")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShowTamProduct extends Action {

  @SuppressWarnings("unused")
  public ShowTamProduct() {
    super();
  }

  @JsonCreator
  public ShowTamProduct(@JsonProperty("id") String id) {
    super(id);
  }

  private String fundId;

  private InvestmentType investmentType;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
