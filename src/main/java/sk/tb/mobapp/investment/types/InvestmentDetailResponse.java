package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.Data;

/**
 * Response z vyziadania detailu investmentu konkretneho investmentneho typu v konkretnom fonde
 *
 */
@Data
public class InvestmentDetailResponse implements Serializable {

	/**
	 * Same type as the entries in the account detail's savings list.
	 */
	private InvestmentSaving saving;
}
