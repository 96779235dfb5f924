package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.productcatalog.service.ProductCatalogService;
import sk.tb.mobapp.productcatalog.types.ProductCatalogCategoriesResponse;
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegmentRequest;
import sk.tb.mobapp.productcatalog.types.ProductCatalogTopCategoryResponse;

/**
 * {@link ProductCatalogService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestProductCatalogService implements ProductCatalogService {

    private final RestApiWrapper wrapper;

    public RestProductCatalogService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ProductCatalogCategoriesResponse getCategories(ProductCatalogSegmentRequest request) {
        return wrapper.call(ProductCatalogService.class, "getCategories", request, ProductCatalogCategoriesResponse.class);
    }

    @Override
    public ProductCatalogTopCategoryResponse getTopCategory(ProductCatalogSegmentRequest request) {
        return wrapper.call(ProductCatalogService.class, "getTopCategory", request, ProductCatalogTopCategoryResponse.class);
    }
}
