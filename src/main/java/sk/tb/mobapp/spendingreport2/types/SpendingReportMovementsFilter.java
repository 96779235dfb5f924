/*
 * Holds the criteria for listing movements: a required date range plus category ids, amount bounds
 * and a movement-type filter. Only the two dates carry NotNull, so validation accepts nulls in
 * every other field.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportMovementsFilter implements Serializable {

  @NotNull
  private Date dateFrom;
  @NotNull
  private Date dateTo;
  private List<Long> categories;
  private BigDecimal amountFrom;
  private BigDecimal amountTo;
  private SpendingMovementTypeFilter movementTypeFilter;
}
