/*
 * Wraps a list of pending payments with a primitive more flag, which stays false unless it is set.
 */
package sk.tb.mobapp.payment2.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.20")
public class Payment2PendingPaymentsResponse {
    private List<Payment2PendingPayment> pendingPaymentList;
    private boolean more;
}
