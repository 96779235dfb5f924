package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;

/**
 * A movement that the user may pick.
 */
@Getter
@Setter
@EqualsAndHashCode
public class MovementsPickerItem implements Serializable {

    private String id;
    private String title;
    private List<String> detail;
    private Amount amount;
    private boolean selected;
    private boolean disabled;

}
