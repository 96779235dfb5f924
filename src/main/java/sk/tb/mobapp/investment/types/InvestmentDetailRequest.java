package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

/**
 * Request pre vyziadanie detailu investmentu konkretneho fondu
 *
 */
@Data
public class InvestmentDetailRequest implements Serializable {
	private Long clientId;
	@NotNull
	private String fundId;
	@NotNull
	private String investmentType;
}
