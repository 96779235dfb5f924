package sk.tb.mobapp.search.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.search.types.SearchRequest;
import sk.tb.mobapp.search.types.SearchResponse;

/**
 * Vstup pre modul search.
 * 
 * @since 3.18
 */
@Since("3.18")
public interface SearchService {

	/**
	 * Hlavne vyhladavanie
	 */
	@ResponseBody
	@RequestMapping
	SearchResponse search(@RequestBody SearchRequest searchRequest);
	
}
