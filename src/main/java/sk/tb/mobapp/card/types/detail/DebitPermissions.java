/*
 * Four boolean flags for a debit card, each false unless set; Lombok adds accessors and equality.
 */
package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class DebitPermissions implements Serializable {
  private boolean balanceViewable;
  private boolean bankAccountViewable;
  private boolean limitManageable;
  private boolean myBenefitViewable;
}
