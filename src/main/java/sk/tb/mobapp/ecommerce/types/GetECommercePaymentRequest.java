package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Which e-commerce payment to load.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GetECommercePaymentRequest implements Serializable {

    private String id;

}
