/*
 * Serializable request bean for daily investment data, filtered by client, frequency, date range,
 * fund and investment type.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentGetDailyDataRequest implements Serializable {
    private Long clientId;
    /**
     * Validation fails when frequency is null; the other fields carry no constraint and may be
     * left unset.
     */
    @NotNull
    private InvestmentDataFrequencyEnum frequency;
    private Date dateFrom;
    private Date dateTo;
    private String fundId;
    private String investmentType;
}
