package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The e-commerce payment to cancel.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CancelECommerceRequest implements Serializable {

    private String id;

}
