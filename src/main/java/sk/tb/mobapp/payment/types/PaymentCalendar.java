package sk.tb.mobapp.payment.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Posting days of one kind of payment.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PaymentCalendar implements Serializable {

    private PaymentCalendarType type;
    private List<PaymentCalendarItem> items;
    private boolean defaultCalendar;

}
