package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An e-commerce (3-D Secure) transaction that waits for the client.
 */
@Getter
@Setter
@EqualsAndHashCode
public class EcommerceTransaction implements Serializable {

    private String transactionId;
    private String merchantName;
    private BigDecimal amount;
    private String currency;

}
