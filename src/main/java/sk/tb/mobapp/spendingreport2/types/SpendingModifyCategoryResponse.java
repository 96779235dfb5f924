/*
 * Serializable response carrying a single spending report category, with Lombok getters, setters,
 * equals and hashCode over that field.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.6")
@EqualsAndHashCode
@Setter
@Getter
public class SpendingModifyCategoryResponse implements Serializable {
    private SpendingReportCategory category;
}
