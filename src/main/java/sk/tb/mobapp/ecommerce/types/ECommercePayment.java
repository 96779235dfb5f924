package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An e-commerce payment that a merchant asks for.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ECommercePayment implements Serializable {

    private String merchantName;
    private String merchantUrl;
    private String merchantIban;
    private BigDecimal amount;
    private String postingDateDescription;
    private String endToEndReference;
    private String vs;
    private String ss;
    private String cs;
    private Boolean canChangeDescription;
    private String description;

}
