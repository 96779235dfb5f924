/*
 * Serializable wrapper holding a single URL string, with Lombok-generated accessors and
 * equals/hashCode.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentMutualFundsInformationsUrl implements Serializable {
    private String url;
}
