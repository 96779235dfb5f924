/*
 * The response naming the top category as a single id. The id is read from and written to JSON
 * unchanged.
 */
package sk.tb.mobapp.productcatalog.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@EqualsAndHashCode
public class ProductCatalogTopCategoryResponse implements Serializable {

    private final String topCategoryId;

    @JsonCreator
    public ProductCatalogTopCategoryResponse(
            @JsonProperty("topCategoryId") String topCategoryId
    ) {
        // Unlike the other catalog types, this one has no null check. A missing topCategoryId is
        // stored as null and serialized as null.
        this.topCategoryId = topCategoryId;
    }

    @JsonProperty
    public String getTopCategoryId() {
        return topCategoryId;
    }

}
