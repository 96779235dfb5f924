/*
 * Serializable projection record: retirement age kept both as int and string, payout duration,
 * saved amount and two monthly pension figures; Lombok adds accessors and equality.
 */
package sk.tb.mobapp.dds.types;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class DdsPensionProjection implements Serializable {
  private int retirementAge;
  private int payoutDuration;
  private BigDecimal savedAmount;
  private BigDecimal monthlyPension;
  private BigDecimal nominalMonthlyPension;
  private String retirementAgeStr;
}
