/*
 * Category that Jackson builds through the annotated constructor. Id and name are final, so Lombok
 * gives only showHideOption a setter, and equals covers all three fields.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

/**
 *
 * @since 3.7
 */
@Setter
@EqualsAndHashCode
@Since("3.7")
public class MyBenefitOfferCategory implements Serializable {

    private final long id;

    private final String name;

    private boolean showHideOption;

    @JsonCreator
    public MyBenefitOfferCategory(@JsonProperty("id") long id, @JsonProperty("name") String name,
            @JsonProperty("showHideOption") boolean showHideOption) {
        super();
        this.id = id;
        // The name goes through the project's Objects.requireNonNull before it is stored, so any
        // check it makes runs at construction, Jackson deserialization included.
        this.name = Objects.requireNonNull(name);
        this.showHideOption = showHideOption;
    }

    @JsonProperty
    public long getId() {
        return this.id;
    }

    @JsonProperty
    public String getName() {
        return this.name;
    }

    @JsonProperty
    public boolean isShowHideOption() {
        return this.showHideOption;
    }
}
