/*
 * Dashboard placeholder whose image URL, formatted description and button title are fixed at
 * construction, while the optional title stays settable. Jackson builds it through the annotated
 * constructor and then fills the title through its setter. Every getter is marked to be ignored by
 * audit conversion, and Lombok equality covers all four fields, including the mutable title.
 */
package sk.tb.mobapp.account.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.forms.FormattedText;

@EqualsAndHashCode
public class LiteDashboardPlaceholder implements Serializable {

	private final String imageUrl;
	private final FormattedText description;
	private final String buttonTitle;

	/**
	 * Jackson binds the three JSON properties to these parameters. Each one passes through the
	 * project's requireNonNull before it is stored, so the final fields are set only here.
	 */
	@JsonCreator
	public LiteDashboardPlaceholder(@JsonProperty("imageUrl") String imageUrl,
									@JsonProperty("description") FormattedText description,
									@JsonProperty("buttonTitle") String buttonTitle) {
		this.imageUrl = Objects.requireNonNull(imageUrl);
		this.description = Objects.requireNonNull(description);
		this.buttonTitle = Objects.requireNonNull(buttonTitle);
	}

	/**
	 * The placeholder's heading; optional.
	 */
	private String title;

	@AuditConversion(AuditConversionType.IGNORE)
	@JsonProperty
	public String getTitle() {
		return title;
	}

	@JsonProperty
	public void setTitle(String title) {
		this.title = title;
	}

	@AuditConversion(AuditConversionType.IGNORE)
	@JsonProperty
	public String getButtonTitle() {
		return buttonTitle;
	}

	@AuditConversion(AuditConversionType.IGNORE)
	@JsonProperty
	public FormattedText getDescription() {
		return description;
	}

	@AuditConversion(AuditConversionType.IGNORE)
	@JsonProperty
	public String getImageUrl() {
		return imageUrl;
	}

}
