/*
 * Pairs a CO2 footprint transaction with display details of the payment behind it, namely
 * merchant, category, icon, card number, time, type and amount.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.TransactionType;

@Since("3.12")
@Getter
@Setter
@EqualsAndHashCode
public class Co2ProfileTransaction implements Serializable {
    /**
     * The Lombok-generated equals calls this object's own equals, so its own equals decides how
     * transactions compare.
     */
    private Co2FootprintTransaction transaction;
    private String merchant;
    private String category;
    private String icon;
    private String cardNumber;
    private Date timestamp;
    private TransactionType transactionType;
    private Amount amount;
}
