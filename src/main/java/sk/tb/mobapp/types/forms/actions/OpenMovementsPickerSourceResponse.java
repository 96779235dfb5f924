package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Movements offered by a movements picker.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OpenMovementsPickerSourceResponse implements Serializable {

    private List<MovementsPickerItem> items;

}
