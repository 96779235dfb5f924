package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.search.service.SearchService;
import sk.tb.mobapp.search.types.SearchRequest;
import sk.tb.mobapp.search.types.SearchResponse;

/**
 * {@link SearchService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestSearchService implements SearchService {

    private final RestApiWrapper wrapper;

    public RestSearchService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public SearchResponse search(SearchRequest searchRequest) {
        return wrapper.call(SearchService.class, "search", searchRequest, SearchResponse.class);
    }
}
