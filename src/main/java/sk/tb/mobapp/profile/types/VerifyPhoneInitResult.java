package sk.tb.mobapp.profile.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import sk.tb.mobapp.login.types.FailedSmsVerifyReason;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Equality also compares the inherited GenericInitResult fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class VerifyPhoneInitResult extends GenericInitResult {

	private FailedSmsVerifyReason failedSmsVerifyReason;

	/**
	 * Jackson passes "info" here, then fills failedSmsVerifyReason through its setter.
	 */
	@JsonCreator
	public VerifyPhoneInitResult(@JsonProperty("info") FormattedText info) {
		super(info);
	}
}
