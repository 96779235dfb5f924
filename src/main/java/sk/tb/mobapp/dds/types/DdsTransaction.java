/*
 * Describes one transaction by date, type, fund, amount with currency, deal rate, units count and
 * an identifier; Lombok generates accessors and equals over all of them.
 */
package sk.tb.mobapp.dds.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
@EqualsAndHashCode
public class DdsTransaction implements Serializable {
    private Date date;
    private String type;
    private String fund;
    private BigDecimal amount;
    private String currency;
    private BigDecimal dealRate;
    private BigDecimal unitsCount;
    private String transactionId;
}
