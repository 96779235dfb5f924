package sk.tb.mobapp.types.forms.screens;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

import sk.tb.mobapp.types.forms.controls.Pill;

/**
 * A screen about a payment method (card, mobile number).
 */
@JsonTypeName("PaymentMethodScreen")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PaymentMethodScreen extends Screen {

  @SuppressWarnings("unused")
  public PaymentMethodScreen() {
    super();
  }

  @JsonCreator
  public PaymentMethodScreen(@JsonProperty("id") String id) {
    super(id);
  }

  private Pill pill;

  private FormattedText headerText;

  private String serviceImageUrl;

  private String visaLogoUrl;

  private String accountName;

  private String accountNumber;

  private String mobileNumber;

  @Override
  public <R, P> R accept(ScreenVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
