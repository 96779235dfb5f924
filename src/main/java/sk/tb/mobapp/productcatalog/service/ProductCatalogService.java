/*
 * Declares the catalog's two Spring web handlers. Each reads a ProductCatalogSegmentRequest from
 * the JSON request body and writes its result back as the response body: either the full category
 * list or the id of a single top category.
 */
package sk.tb.mobapp.productcatalog.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.productcatalog.types.ProductCatalogCategoriesResponse;
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegmentRequest;
import sk.tb.mobapp.productcatalog.types.ProductCatalogTopCategoryResponse;

@Since("3.20")
public interface ProductCatalogService {

    @RequestMapping
    @ResponseBody
    ProductCatalogCategoriesResponse getCategories(@RequestBody ProductCatalogSegmentRequest request);

    /**
     * This uses the same request type as getCategories, so one segment value drives both calls.
     */
    @RequestMapping
    @ResponseBody
    ProductCatalogTopCategoryResponse getTopCategory(@RequestBody ProductCatalogSegmentRequest request);
}
