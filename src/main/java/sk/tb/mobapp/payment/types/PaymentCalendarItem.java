package sk.tb.mobapp.payment.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A posting day offered for a payment, with its name.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PaymentCalendarItem implements Serializable {

    private String name;
    private Date value;

    public PaymentCalendarItem() {
    }

    public PaymentCalendarItem(String name, Date value) {
        this.name = name;
        this.value = value;
    }

}
