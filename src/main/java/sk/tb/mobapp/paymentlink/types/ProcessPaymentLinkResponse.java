package sk.tb.mobapp.paymentlink.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.payment.types.PrefilledPayment;

/**
 * The payment that a payment link describes.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ProcessPaymentLinkResponse implements Serializable {

    private PrefilledPayment prefilledPayment;

}
