/*
 * Requests spending-report periods with a single optional category id, which carries no null
 * constraint.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportPeriodsRequest implements Serializable {

  private Long categoryId;
}
