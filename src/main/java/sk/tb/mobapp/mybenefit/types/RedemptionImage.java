/*
 * Redemption variant carrying raw image bytes, serialized under the RedemptionImage type name;
 * equality also compares the inherited base fields.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@JsonTypeName("RedemptionImage")
@Since("3.11")
@EqualsAndHashCode(callSuper = true)
public class RedemptionImage extends RedemptionBase {

	@Setter
	private byte[] image;

	@JsonCreator
	public RedemptionImage(@JsonProperty("text") byte[] image) {
		super();
		this.image = image;
	}

	/**
	 * The explicitly annotated getter keeps image in the JSON output, where Jackson writes byte
	 * arrays as Base64 strings.
	 */
	@JsonProperty
	public byte[] getImage() {
		return image;
	}
}
