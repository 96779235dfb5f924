/*
 * Request carrying a single SpendingCategoryType, CREDIT or DEBET, with Lombok accessors and
 * equality.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingCategoriesRequest implements Serializable {
    /**
     * This field has no NotNull constraint, so validation accepts null here.
     */
    private SpendingCategoryType categoryType;
}
