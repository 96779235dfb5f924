/*
 * Holds one split part of a movement: its description, amount, category, owning movement id and
 * type; Lombok generates accessors and field-based equals and hashCode.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportMovementSplit implements Serializable {

  private String description;
  private BigDecimal amount;
  private SpendingReportCategory category;
  private String movementId;
  private SpendingReport2MovementType movementType;
}
