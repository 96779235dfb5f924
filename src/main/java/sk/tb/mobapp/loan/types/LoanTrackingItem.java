package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A loan request whose progress the client tracks.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanTrackingItem implements Serializable {

    private String title;
    private String description;
    private Action action;

}
