/*
 * Wraps a single Payment2Response as the result of a commit, with Lombok accessors and equality.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since(value = "3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2CommitResponse implements Serializable {
    @NotNull
    private Payment2Response response;
}
