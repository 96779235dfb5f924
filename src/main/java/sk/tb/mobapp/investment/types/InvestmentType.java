/*
 * Pairs an investment type's code and name, with Lombok-generated accessors and value equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentType implements Serializable
{
    private String code;
    private String name;
}
