/*
 * Carries a list of movement details plus the moreMovements flag; Lombok names the flag's getter
 * isMoreMovements because the field is a primitive boolean.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportMovementsResponse implements Serializable {

  private boolean moreMovements;
  private List<SpendingReportMovementDetail> movementDetails;

  /**
   * This getter is written by hand so it can carry the audit annotation, and Lombok therefore
   * skips generating its own.
   */
  @AuditConversion(AuditConversionType.LENGTH)
  public List<SpendingReportMovementDetail> getMovementDetails() {
    return movementDetails;
  }
}
