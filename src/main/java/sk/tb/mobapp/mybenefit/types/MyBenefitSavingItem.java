/*
 * One saving entry as a mutable bean, with Lombok accessors and equality over every field.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

@EqualsAndHashCode
@Since("3.7")
@Setter
@Getter
public class MyBenefitSavingItem implements Serializable {
  private String brandName;
  /**
   * Mutable Date: the Lombok getter returns the stored instance, so changing it changes this item.
   */
  private Date dateTo;
  private Amount cashbackPaid;
  private Amount cashbackToPay;
  private Amount transactionAmount;
  private String cardNumber;
  private String imageMain;
}
