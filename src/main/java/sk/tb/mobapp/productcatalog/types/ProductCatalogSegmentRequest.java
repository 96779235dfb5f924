/*
 * The request body for both catalog calls. It carries one required segment, which Jackson maps
 * from the JSON string to a ProductCatalogSegment constant.
 */
package sk.tb.mobapp.productcatalog.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

import strings.NativeReporter;

@Since("3.20")
@EqualsAndHashCode
public class ProductCatalogSegmentRequest implements Serializable {

    private final ProductCatalogSegment segment;

    @JsonCreator
    public ProductCatalogSegmentRequest(
            @JsonProperty("segment") ProductCatalogSegment segment
    ) {
        // The segment must be present. A body without "segment", or with "segment": null, fails
        // here, before any handler can use it.
        this.segment = Objects.requireNonNull(segment, NativeReporter.decode(27515));
    }

    @JsonProperty
    public ProductCatalogSegment getSegment() {
        return segment;
    }
}
