/*
 * Holds a payment's recipient IBAN, amount and three further string fields, with Lombok-generated
 * accessors and value equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentPaymentData implements Serializable
{
    private String recipientIban;
    private BigDecimal amount;
    private String vs;
    private String ss;
    private String ks;
}
