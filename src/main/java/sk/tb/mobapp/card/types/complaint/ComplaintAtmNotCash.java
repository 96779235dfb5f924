/*
 * Serializable pair of money amounts for an ATM complaint: the amount requested and the amount
 * given out.
 */
package sk.tb.mobapp.card.types.complaint;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ComplaintAtmNotCash implements Serializable {

    private ComplaintMoney requiredMoney;
    private ComplaintMoney atmGivenMoney;
}
