/*
 * Pairs a transaction type's code and name with a credit flag, with Lombok accessors and value
 * equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentTransactionType implements Serializable
{
    private String code;
    private boolean credit;
    private String name;
}
