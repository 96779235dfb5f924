/*
 * Query for one page of offers, read from JSON with unknown properties skipped so extra input
 * fields don't fail parsing; Lombok supplies accessors and equality over all fields.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Coordinates;
import sk.tb.mobapp.types.cards.CardType;

@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
@Since("3.7")
@Setter
@Getter
public class MyBenefitOffersRequest implements Serializable {
  private List<Long> categoryIds;
  private Coordinates coordinates;
  private Pagination pagination;
  /**
   * Primitive, so it is false when the input omits it, unlike the reference fields, which stay
   * null.
   */
  private boolean manualMarkAsSeen;
  @Since("3.9")
  private CardType cardType;

}
