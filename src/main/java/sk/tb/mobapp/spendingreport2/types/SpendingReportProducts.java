/*
 * Lists the accounts and credit cards for the spending report, alongside two message texts named
 * for offline cards and for products not all used.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Getter
@Setter
@Since("3.6")
public class SpendingReportProducts implements Serializable {

  private List<SpendingAccount> accounts;
  private List<SpendingCreditCard> creditCards;
  private String cardsOfflineMessage;
  private String notAllProductsUsedMessage;
}
