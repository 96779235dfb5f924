package sk.tb.mobapp.payment.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Posting days of a payment type.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PaymentCalendar implements Serializable {

    private String paymentType;
    private List<Date> postingDates;

}
