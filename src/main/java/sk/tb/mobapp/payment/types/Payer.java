package sk.tb.mobapp.payment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The account a payment is paid from.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Payer implements Serializable {

    private TBAccountId accountId;
    private Iban iban;
    private String name;

}
