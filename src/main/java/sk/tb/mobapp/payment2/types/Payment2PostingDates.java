/*
 * Serializable holder of payment calendars and the first standing-order payment date, and equality
 * compares both fields.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.PaymentCalendar;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2PostingDates implements Serializable {
    private List<PaymentCalendar> paymentCalendars;
    private Date firstStandingOrderPaymentDate;

    /**
     * This getter is written by hand so it can carry the audit IGNORE marker, and Lombok makes no
     * getter where one already exists.
     */
    @AuditConversion(AuditConversionType.IGNORE)
    public List<PaymentCalendar> getPaymentCalendars() {
        return paymentCalendars;
    }
}
