/*
 * Summarises savings as separate lists of paid and unpaid items plus three amounts. The lists are
 * final and start empty, so callers fill them through their getters. Lombok adds public setters
 * only for the amounts, and equality covers all five fields.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@EqualsAndHashCode
@Since("3.7")
@Setter(AccessLevel.PUBLIC)
@Getter
public class MyBenefitSavingsResponse implements Serializable {
  /**
   * Lombok skips its own getters for both lists because explicit ones exist below, which lets
   * those getters carry the JSON and audit annotations.
   */
  private final List<MyBenefitSavingItem> paidOffers = new ArrayList<>();
  private final List<MyBenefitSavingItem> unpaidOffers = new ArrayList<>();
  private Amount savingsTotal;
  private Amount paid;
  private Amount toBePaid;

  @JsonProperty
  @AuditConversion(AuditConversionType.LENGTH)
  public List<MyBenefitSavingItem> getPaidOffers() {
    return paidOffers;
  }

  @JsonProperty
  @AuditConversion(AuditConversionType.LENGTH)
  public List<MyBenefitSavingItem> getUnpaidOffers() {
    return unpaidOffers;
  }

}
