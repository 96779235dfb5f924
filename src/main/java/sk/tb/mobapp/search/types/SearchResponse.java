package sk.tb.mobapp.search.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Vysledky pre search
 * <p>
 * Vysledky su zoskupene podla kategorii.
 * 
 * @since 3.18
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.18")
public class SearchResponse implements Serializable {

	@NotNull
	private List<SearchResponseCategory> categories;
	
}
