/*
 * Returns one page of offers plus a flag telling whether another page follows; only the flag has a
 * setter, and the offer list is filled through its getter.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@EqualsAndHashCode
public class MyBenefitOffersResponse implements Serializable {
  /**
   * Final and created empty, so it is never null, and equality compares its contents.
   */
  private final List<MyBenefitOfferBase> offers = new ArrayList<>();
  /**
   * Lombok names this getter isHasNextPage because the field is a primitive boolean.
   */
  @Setter
  @Getter
  private boolean hasNextPage;

  @JsonProperty
  @AuditConversion(AuditConversionType.LENGTH)
  public List<MyBenefitOfferBase> getOffers() {
    return offers;
  }

}
