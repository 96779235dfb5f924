/*
 * Serializable named list of saving products, with the same shape as the product category but
 * holding GoalsSavingProduct entries.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingCategory implements Serializable {

	private List<GoalsSavingProduct> products;

	private String name;

	/**
	 * This explicit getter carries the audit annotation, so Lombok does not generate one for
	 * products.
	 */
	@AuditConversion(AuditConversionType.LENGTH)
	public List<GoalsSavingProduct> getProducts() {
		return products;
	}
}
