/*
 * One lump-sum investment entry with fund name, amount, creation time and document link. Lombok
 * supplies accessors and field-based equals and hashCode.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class LumpsumInvestListDetail implements Serializable {
    private String fundName;
    private BigDecimal amount;
    private Date created;
    private String documentUrl;
}
