package sk.tb.mobapp.types.forms.actions;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.types.forms.Node;

/**
 * An action of a server-driven form: what the app does when the user picks a control, cell or
 * button.
 */
@EqualsAndHashCode(callSuper = true)
public abstract class Action extends Node {

    protected Action() {
    }

    protected Action(String id) {
        super(id);
    }
}
