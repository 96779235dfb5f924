package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * The event name that makes a control re-check its visible state, and the guard expression checked.
 */
public class Visible {
    private String trigger;
    private String guard;
    private boolean visible = true;

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public String getGuard() {
        return guard;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
