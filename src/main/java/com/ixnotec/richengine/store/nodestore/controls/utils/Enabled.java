package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * The event name that makes a control re-check its enabled state, and the guard expression checked.
 */
public class Enabled {
    private String trigger;
    private String guard;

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
}
