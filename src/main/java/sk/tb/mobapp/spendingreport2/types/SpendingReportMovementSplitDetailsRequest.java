/*
 * Asks for the splits of one movement, named by id and type, with an optional posting date; Bean
 * Validation rejects a request missing the id or type.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportMovementSplitDetailsRequest implements Serializable {

  @NotNull
  private String id;

  @NotNull
  private SpendingReport2MovementType movementType;

  private Date postingDate;

  /**
   * This getter is written by hand so that it carries the constraint; because it exists, Lombok
   * does not generate one for this field.
   */
  @NotNull
  public SpendingReport2MovementType getMovementType() {
    return movementType;
  }
}
