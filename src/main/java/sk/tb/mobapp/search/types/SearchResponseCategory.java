package sk.tb.mobapp.search.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Instancia danej kategorie, kde vysledky budu ukazane pod danou hlavickou.
 * 
 * @since 3.18
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.18")
public class SearchResponseCategory implements Serializable {

	@NotNull
	private String name;
	
	/**
	 * Each category needs a name and a terms list, though that list may be empty.
	 */
	@NotNull
	private List<SearchResponseTerm> terms;
}
