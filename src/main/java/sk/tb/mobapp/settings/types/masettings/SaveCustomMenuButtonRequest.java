/*
 * Request body naming the menu button to save; unlike the option types, Jackson fills it through
 * the public setter after default construction.
 */
package sk.tb.mobapp.settings.types.masettings;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@FieldDefaults(level = AccessLevel.PRIVATE)
@Since("3.19")
public class SaveCustomMenuButtonRequest implements Serializable {

    @NotNull CustomMenuButton customMenuButton;

    @JsonProperty
    public CustomMenuButton getCustomMenuButton() {
        return customMenuButton;
    }

    @JsonProperty
    public void setCustomMenuButton(CustomMenuButton customMenuButton) {
        this.customMenuButton = customMenuButton;
    }
}
