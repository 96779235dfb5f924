/*
 * Carries the list of InvestmentAccount entries for a response; Lombok @Data supplies accessors,
 * equality and toString.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

/**
 * Response s par investicnych uctov
 */
@Since("3.15")
@Data
public class InvestmentAccountListResponse implements Serializable {

	private List<InvestmentAccount> investmentAccounts;
}
