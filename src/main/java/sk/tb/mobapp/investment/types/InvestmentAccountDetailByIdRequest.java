package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

/**
 * Request objekt pre zistenie investicneho uctu klienta
 */
@Since("3.15")
@Data
public class InvestmentAccountDetailByIdRequest implements Serializable {

	/**
	 * A null clientId fails bean validation, but only where validation is run.
	 */
	@NotNull
	private Long clientId;
}
