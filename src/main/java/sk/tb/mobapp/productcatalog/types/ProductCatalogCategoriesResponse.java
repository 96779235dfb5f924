/*
 * An immutable JSON wrapper for the category list. Jackson builds it through the annotated
 * constructor and writes it back through the getter, and Lombok's equals and hashCode compare
 * instances by that list.
 */
package sk.tb.mobapp.productcatalog.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;

import strings.NativeReporter;

@EqualsAndHashCode
public class ProductCatalogCategoriesResponse implements Serializable {

    private final List<ProductCatalogCategory> categories;

    @JsonCreator
    public ProductCatalogCategoriesResponse(
            @JsonProperty("categories") List<ProductCatalogCategory> categories
    ) {
        // Jackson passes null for an absent categories property, so such a payload is caught here
        // by requireNonNull. An empty array is not null and gets through.
        this.categories = Objects.requireNonNull(categories, NativeReporter.decode(29265));
    }

    @JsonProperty
    @AuditConversion(AuditConversionType.LENGTH)
    public List<ProductCatalogCategory> getCategories() {
        // The stored list is returned directly, so changes made by a caller also show up in this
        // response's equality and hash.
        return categories;
    }
}
