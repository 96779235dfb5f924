/*
 * Serializable wrapper for one InvestmentTransactionFilterData value; Lombok generates its getter,
 * setter and an equals and hashCode based on that single field.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentGetTransactionFilterDataResponse implements Serializable {
    private InvestmentTransactionFilterData filterData;
}
