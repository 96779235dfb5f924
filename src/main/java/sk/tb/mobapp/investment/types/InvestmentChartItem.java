/*
 * One chart point pairing a date with a value; the all-args constructor takes (date, value) in
 * that order, and the required-args one takes none.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@AllArgsConstructor
@RequiredArgsConstructor
public class InvestmentChartItem  implements Serializable {
    private Date date;
    private BigDecimal value;
}
