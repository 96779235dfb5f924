/*
 * A single catalog category as JSON: an id, a display name, a campaign zone and its list of
 * entries. Jackson creates it through the constructor, which requires all four values. The getters
 * expose the same values for serialization, and Lombok generates equals and hashCode over all four
 * fields.
 */
package sk.tb.mobapp.productcatalog.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

import strings.NativeReporter;

@Since("3.20")
@EqualsAndHashCode
public class ProductCatalogCategory implements Serializable {

    private final String id;
    private final String name;
    private final String campaignZone;
    /**
     * This holds the category's entries in the order they arrived in the JSON array, and the
     * getter returns the same list.
     */
    private final List<ProductCatalogEntry> entries;

    @JsonCreator
    public ProductCatalogCategory(
            @JsonProperty("id") String id,
            @JsonProperty("name") String name,
            @JsonProperty("campaignZone") String campaignZone,
            @JsonProperty("entries") List<ProductCatalogEntry> entries
    ) {
        // Each of the four properties is required, and they are checked in declaration order. So
        // if a payload lacks both id and name, it is reported for id, because that check runs
        // first.
        this.id = Objects.requireNonNull(id, NativeReporter.decode(19090));
        this.name = Objects.requireNonNull(name, NativeReporter.decode(19091));
        // campaignZone is plain text with no allowed values checked here, so any non-null string
        // is stored as given.
        this.campaignZone = Objects.requireNonNull(campaignZone, NativeReporter.decode(19092));
        this.entries = Objects.requireNonNull(entries, NativeReporter.decode(19093));
    }

    @JsonProperty
    public String getCampaignZone() {
        return campaignZone;
    }

    @JsonProperty
    public List<ProductCatalogEntry> getEntries() {
        return entries;
    }

    @JsonProperty
    public String getId() {
        return id;
    }

    @JsonProperty
    public String getName() {
        return name;
    }
}
