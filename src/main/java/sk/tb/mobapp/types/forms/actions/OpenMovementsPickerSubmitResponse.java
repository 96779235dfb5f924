package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The action that follows picking movements.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OpenMovementsPickerSubmitResponse implements Serializable {

    private Action action;

}
