/*
 * Serializable request carrying product assignments and offer requests plus an additional-offer
 * flag; Bean Validation rejects either list when null and validates each element.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoalsGoalProductsRequest implements Serializable {

	@Valid
	@NotNull
	@Size
	private List<GoalsProductAssignment> products;

	private boolean additionalOfferRequest;

	@Valid
	@NotNull
	@Size
	private List<GoalsOfferRequest> offerRequests;

}
