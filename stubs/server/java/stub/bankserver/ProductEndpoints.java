package stub.bankserver;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.productcatalog.types.ProductCatalogCategoriesResponse;
import sk.tb.mobapp.productcatalog.types.ProductCatalogCategory;
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegmentRequest;
import sk.tb.mobapp.productcatalog.types.ProductCatalogTopCategoryResponse;

/**
 * The bank's product catalogue (sk.tb.mobapp ProductCatalogService) for a segment, from the data
 * file: its categories, the first of which is the one shown on top.
 */
class ProductEndpoints {

    private final Bank bank;

    ProductEndpoints(Bank bank) {
        this.bank = bank;
    }

    public ProductCatalogCategoriesResponse getCategories(@RequestBody ProductCatalogSegmentRequest request) {
        return new ProductCatalogCategoriesResponse(categories(request));
    }

    public ProductCatalogTopCategoryResponse getTopCategory(@RequestBody ProductCatalogSegmentRequest request) {
        List<ProductCatalogCategory> categories = categories(request);
        return new ProductCatalogTopCategoryResponse(categories.isEmpty() ? null : categories.get(0).getId());
    }

    private List<ProductCatalogCategory> categories(ProductCatalogSegmentRequest request) {
        if (request == null || request.getSegment() == null) {
            throw ServerError.invalid("segment", "The segment is missing");
        }
        return bank.products.getOrDefault(request.getSegment().name(), List.of());
    }
}
