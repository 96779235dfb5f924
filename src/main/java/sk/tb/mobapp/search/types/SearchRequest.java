package sk.tb.mobapp.search.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Request pre vyhladavanie.
 * <p>
 * Mandatory: term - samotny search term, nemame nastavenu dlzku
 * 
 * @since 3.18
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.18")
public class SearchRequest implements Serializable {

	@NotNull
	@Size
	private String term;

}
