package sk.tb.mobapp.standingorder.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.payment.types.ReferenceE2E;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A standing order.
 */
@Getter
@Setter
@EqualsAndHashCode
public class StandingOrder implements Serializable {

    private String id;
    private String name;
    private BigDecimal amount;
    private int dayOfPayment;
    private String vs;
    private String ss;
    private String cs;
    private ReferenceE2E referenceE2E;
    private String recipientIban;
    private String recipientName;
    private String currency;
    private String description;
    private TBAccountId accountFrom;

    public StandingOrder() {
    }

    /**
     * A copy of the given order, field by field.
     */
    public StandingOrder(StandingOrder other) {
        this.id = other.id;
        this.name = other.name;
        this.amount = other.amount;
        this.dayOfPayment = other.dayOfPayment;
        this.vs = other.vs;
        this.ss = other.ss;
        this.cs = other.cs;
        this.referenceE2E = other.referenceE2E;
        this.recipientIban = other.recipientIban;
        this.recipientName = other.recipientName;
        this.currency = other.currency;
        this.description = other.description;
        this.accountFrom = other.accountFrom;
    }
}
