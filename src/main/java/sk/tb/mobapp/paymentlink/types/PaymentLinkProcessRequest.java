package sk.tb.mobapp.paymentlink.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A payment link (its message) to read.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PaymentLinkProcessRequest implements Serializable {

    private String message;

}
