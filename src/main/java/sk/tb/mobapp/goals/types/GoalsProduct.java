/*
 * Serializable holder for one product's data; Lombok generates accessors and equals and hashCode
 * over every field.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.actions.Action;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsProduct implements Serializable {

	private int productId;
	/**
	 * Boxed, so it can be null, while productId is a primitive that defaults to 0.
	 */
	private Integer share;
	private String name;
	private String number;
	private String typeName;
	private BigDecimal balance;
	private boolean tbProduct;
	private Action detailAction;
}
