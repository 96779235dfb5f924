package sk.tb.mobapp.assetbalance.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * An action with its label.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LabeledAction implements Serializable {

    private String label;
    private Action action;

}
