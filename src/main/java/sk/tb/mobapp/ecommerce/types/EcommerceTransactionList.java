package sk.tb.mobapp.ecommerce.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The e-commerce (3-D Secure) transactions that wait for the client.
 */
@Getter
@Setter
@EqualsAndHashCode
public class EcommerceTransactionList implements Serializable {

    private List<EcommerceTransaction> transactions = new ArrayList<>();

}
