/*
 * Wraps a list of menu button options as a JSON object with one customMenuButtonOptions property,
 * built by Jackson through the constructor and serialized through the getter.
 */
package sk.tb.mobapp.settings.types.masettings;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;
import sk.tb.mobapp.annotations.Since;

/**
 * Lombok equality compares the lists element by element and in order, using each option's own
 * equals.
 */
@EqualsAndHashCode
@FieldDefaults(level = AccessLevel.PRIVATE)
@Since("3.19")
public class CustomMenuButtonOptions implements Serializable {

    List<CustomMenuButtonOption> customMenuButtonOptions;

    @JsonCreator
    public CustomMenuButtonOptions(@JsonProperty("customMenuButtonOptions") List<CustomMenuButtonOption> customMenuButtonOptions) {
        // The list reference is stored as given, so later changes by the caller show through the
        // getter; a missing property leaves it null.
        this.customMenuButtonOptions = customMenuButtonOptions;
    }

    @JsonProperty
    public List<CustomMenuButtonOption> getCustomMenuButtonOptions() {
        return customMenuButtonOptions;
    }
}
