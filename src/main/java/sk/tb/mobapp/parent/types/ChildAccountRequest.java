/*
 * Request body naming a child by its id, with Lombok accessors and equality over that one field.
 */
package sk.tb.mobapp.parent.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.16")
public class ChildAccountRequest implements Serializable {
    /**
     * Required under Bean Validation, once validation runs on the request.
     */
    @NotNull
    private String childId;
}
