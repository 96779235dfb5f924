/*
 * Abstract base for redemption payloads, holding the shared confirm-button flag, subtitle and
 * expiry date. Jackson writes the concrete subclass's type name in an @type property and reads
 * that name back to choose between RedemptionImage and RedemptionText.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
	@JsonSubTypes.Type(value = RedemptionImage.class),
	@JsonSubTypes.Type(value = RedemptionText.class)
})
public abstract class RedemptionBase {
	private boolean showConfirmButton;
	private String subtitle;
	private Date validTo;
}
