package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The client's answer to an e-commerce (3-D Secure) transaction that waits: approved or rejected.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AuthorizeEcommerceTransactionRequest implements Serializable {

    private String transactionId;
    private boolean approve;

}
