package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The movements that the user picked.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OpenMovementsPickerSubmitRequest implements Serializable {

    private List<String> selectedIds;

    public OpenMovementsPickerSubmitRequest() {
    }

    public OpenMovementsPickerSubmitRequest(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

}
