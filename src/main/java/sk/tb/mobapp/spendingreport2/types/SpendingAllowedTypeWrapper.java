/*
 * Wraps a single SpendingModifyAllowedType value in a Serializable object, with Lombok accessors,
 * field-wise equality, an empty constructor and a constructor taking allowedType.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@Since("3.6")
public class SpendingAllowedTypeWrapper implements Serializable {
    private SpendingModifyAllowedType allowedType;
}
