package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A step of a progress indicator.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ProgressIndicatorItem implements Serializable {

    private String label;
    private Action action;

}
