/*
 * One search hit listed within a SearchResponseCategory. term and icon are @NotNull, while
 * additionalText and action are optional and stay null when absent, and Lombok equality covers all
 * four fields.
 */
package sk.tb.mobapp.search.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Individualny vysledok vyhladavania.
 * 
 * @since 3.18
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.18")
public class SearchResponseTerm implements Serializable {

	@NotNull
	private String term;
	
	@NotNull
	private String icon;

	private FormattedText additionalText;

	private Action action;

}
