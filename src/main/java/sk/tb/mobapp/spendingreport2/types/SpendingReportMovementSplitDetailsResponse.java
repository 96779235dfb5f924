/*
 * Answers a split-details request with the parent movement's id and amount and the list of
 * SpendingReportMovementSplit parts it is divided into.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportMovementSplitDetailsResponse implements Serializable {

  private String parentMovementId;
  private BigDecimal parentAmount;
  private List<SpendingReportMovementSplit> splits;
}
