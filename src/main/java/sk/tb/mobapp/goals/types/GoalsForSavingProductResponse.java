/*
 * Serializable Lombok data holder returning a saving product's active goals, whether a new goal
 * may be created, its unused balance and an info action.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import sk.tb.mobapp.assetbalance.types.LabeledAction;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Data
public class GoalsForSavingProductResponse implements Serializable {

	/**
	 * The generated getter is tagged with LENGTH audit conversion.
	 */
	@Getter(onMethod_ = @AuditConversion(AuditConversionType.LENGTH))
	private List<GoalsGoal> activeGoals;

	private boolean goalCreatable;

	private BigDecimal unusedBalance;

	private LabeledAction infoAction;

	private String interfaceUnavailableInfo;
}
