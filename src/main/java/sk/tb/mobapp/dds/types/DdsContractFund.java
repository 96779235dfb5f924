/*
 * Serializable data holder for one dated fund record with money amounts, currency, unit price and
 * unit count; Lombok generates getters, setters, equals and hashCode over every field.
 */
package sk.tb.mobapp.dds.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class DdsContractFund implements Serializable {
  private Date date;
  private String fund;
  private BigDecimal fundFee;
  private BigDecimal amount;
  private BigDecimal amountContributions;
  private BigDecimal amountEmployer;
  private BigDecimal amountEmployee;
  private String currency;
  private BigDecimal unitPrice;
  private BigDecimal numberOfUnits;
  private String infoUrl;
}
