package sk.tb.mobapp.types.forms.actions;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;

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

    @Override
    public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }

    public abstract <R, P> R accept(ActionVisitor<R, P> visitor, P argument);
}
