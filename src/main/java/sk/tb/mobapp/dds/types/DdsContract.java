package sk.tb.mobapp.dds.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A supplementary pension savings contract.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DdsContract implements Serializable {

    private String contractId;
    private Date contractDate;
    private Date validDate;
    private BigDecimal totalAmount;
    private String totalAmountCurrency;

}
