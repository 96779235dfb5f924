package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An icon: one of the app's own (system) or an image at a URL.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(SystemIcon.class),
    @JsonSubTypes.Type(UrlIcon.class)
})
@Getter
@Setter
@EqualsAndHashCode
public abstract class Icon implements Serializable {

    private String accessibilityDescription;
}
