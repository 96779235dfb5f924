/*
 * Request carrying one SpendingCategoryType, with Lombok accessors and equality.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingIconsColorsRequest implements Serializable {
    /**
     * Bean Validation fails a null type, but only when a validator runs on this object.
     */
    @NotNull
    private SpendingCategoryType categoryType;
}
