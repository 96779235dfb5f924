/*
 * Redemption variant carrying plain text, serialized under the RedemptionText type name; equality
 * also compares the inherited base fields.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@JsonTypeName("RedemptionText")
@Since("3.11")
@EqualsAndHashCode(callSuper = true)
public class RedemptionText extends RedemptionBase {

	@Setter
	private String text;

	/**
	 * Jackson constructs the object from the text property, then fills the inherited fields
	 * through their Lombok setters.
	 */
	@JsonCreator
	public RedemptionText(@JsonProperty("text") String text) {
		super();
		this.text = text;
	}

	@JsonProperty
	public String getText() {
		return text;
	}
}
