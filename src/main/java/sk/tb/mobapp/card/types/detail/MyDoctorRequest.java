/*
 * Request naming a card id and a target screen; Bean Validation rejects a null screen, while an
 * unset cardId reads as 0.
 */
package sk.tb.mobapp.card.types.detail;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.8")
@Getter
@Setter
@EqualsAndHashCode
public class MyDoctorRequest implements Serializable {
    private long cardId;
    @NotNull
    private MyDoctorScreenType screen;
}
