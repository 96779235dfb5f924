/*
 * Holder listing active and finished goals, an info action and an interface-unavailable message.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import sk.tb.mobapp.assetbalance.types.LabeledAction;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Data
public class GoalsList {

	/**
	 * Both list getters are tagged with LENGTH audit conversion.
	 */
	@Getter(onMethod_ = @AuditConversion(AuditConversionType.LENGTH))
	private List<GoalsGoal> activeGoals;

	@Getter(onMethod_ = @AuditConversion(AuditConversionType.LENGTH))
	private List<GoalsGoal> finishedGoals;

	private LabeledAction infoAction;

	/**
	 * Jackson omits this field from JSON when it is null.
	 */
	@Getter(onMethod_ = @JsonInclude(JsonInclude.Include.NON_NULL))
	private String interfaceUnavailableInfo;

}
