/*
 * Carries one chosen menu button as a JSON object with a single customMenuButton property; Jackson
 * builds it through the annotated constructor and writes it back through the getter, and there is
 * no setter.
 */
package sk.tb.mobapp.settings.types.masettings;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@FieldDefaults(level = AccessLevel.PRIVATE)
@Since("3.19")
public class CustomMenuButtonOption implements Serializable {

    CustomMenuButton customMenuButton;

    @JsonCreator
    public CustomMenuButtonOption(@JsonProperty("customMenuButton") CustomMenuButton customMenuButton) {
        this.customMenuButton = customMenuButton;
    }

    @JsonProperty
    public CustomMenuButton getCustomMenuButton() {
        return customMenuButton;
    }

}
