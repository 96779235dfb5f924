/*
 * Free-text offer search with optional category, location and card filters and a page; Lombok
 * provides accessors and field equality.
 */
package sk.tb.mobapp.mybenefit.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Coordinates;
import sk.tb.mobapp.types.cards.CardType;

@EqualsAndHashCode
@Since("3.7")
@Setter
@Getter
public class MyBenefitSearchOffersRequest implements Serializable {
  private String text;
  private List<Long> categoryIds;
  private Coordinates coordinates;
  /**
   * Enforced only when Jakarta Bean Validation runs on this object; the other fields may be null.
   */
  @NotNull
  private Pagination pagination;
  private CardType cardType;


}
