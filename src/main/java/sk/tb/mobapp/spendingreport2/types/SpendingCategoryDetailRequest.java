/*
 * Request naming one category by a Long id.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingCategoryDetailRequest implements Serializable {
    /**
     * Bean Validation fails a null id, but only when a validator checks this object.
     */
    @NotNull
    private Long categoryId;

    public Long getCategoryId() {return categoryId;}
}
