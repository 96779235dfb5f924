package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Starts paying an e-commerce payment from an account.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InitECommerceRequest implements Serializable {

    private String id;
    private ECommercePaymentSource ecommercePaymentSource;
    private TBAccountId payer;
    private String description;

}
