package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Result of an e-commerce payment.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CommitECommerceResponse implements Serializable {

    private String resultMsg;

}
