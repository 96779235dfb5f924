package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An e-commerce payment.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GetECommercePaymentResponse implements Serializable {

    private ECommercePayment payment;

}
