/*
 * Describes one reporting period by id, year and month, with its date range and its credit and
 * debit sums; Lombok supplies accessors and equality.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportPeriod {

  private Long periodID;
  private Long year;
  private Long month;
  private Date dateFrom;
  private Date dateTo;
  private BigDecimal creditsSum;
  private BigDecimal debetsSum;
}
