/*
 * Serializable assignment of a product id with its share and other goals' shares, each element
 * validated.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoalsProductAssignment implements Serializable {

	private int productId;
	private Integer share;

	@Valid
	@Size
	private List<GoalsProductShare> otherGoalShares;

}
