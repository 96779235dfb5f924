/*
 * Immutable entry that pairs a country code, a telephone prefix and a country name. Jackson builds
 * it through the annotated constructor, matching JSON properties by name. Lombok Data adds
 * getters, equals and hashCode, but no setters because every field is final.
 */
package sk.tb.mobapp.profile.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import sk.tb.mobapp.types.Objects;

import strings.NativeReporter;

@Data
public class ProfileCountryCode implements Serializable {

    @JsonCreator
    public ProfileCountryCode(@JsonProperty("countryCode") final String countryCode,
                              @JsonProperty("telephonePrefix") final String telephonePrefix,
                              @JsonProperty("countryName") final String countryName) {
        // Each JSON property passes through requireNonNull from the project's Objects type before
        // it is stored.
        this.countryCode = Objects.requireNonNull(countryCode);
        this.telephonePrefix = Objects.requireNonNull(telephonePrefix);
        this.countryName = Objects.requireNonNull(countryName);
    }

    @Getter(onMethod_ = @JsonProperty)
    private final String countryCode;

    @Getter(onMethod_ = @JsonProperty)
    private final String telephonePrefix;

    @Getter(onMethod_ = @JsonProperty)
    private final String countryName;

    public String toString() {
        // Joins the code, prefix and name in that order, with two separators read from
        // NativeReporter.
        return countryCode + NativeReporter.get(67214) + telephonePrefix + NativeReporter.get(67215) + countryName;
    }
}
