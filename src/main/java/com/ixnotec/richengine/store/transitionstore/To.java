package com.ixnotec.richengine.store.transitionstore;

import com.ixnotec.richengine.event.CustomActionEvent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A transition's target: guards checked in order, else a custom action, else a node name.
 */
public class To implements Serializable {
    private ArrayList<Guard> guard;
    private CustomActionEvent custom;
    private String to;

    public ArrayList<Guard> getGuard() {
        return guard;
    }

    public void setGuard(ArrayList<Guard> guard) {
        this.guard = guard;
    }

    public CustomActionEvent getCustom() {
        return custom;
    }

    public void setCustom(CustomActionEvent custom) {
        this.custom = custom;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
