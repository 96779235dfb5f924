package com.ixnotec.richengine.event;

/**
 * An event of the guide: its name, matched against the transitions, and when it is fired.
 */
public class GuideEvent {
    private String name;
    private String when;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }
}
