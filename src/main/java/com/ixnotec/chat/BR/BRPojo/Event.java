package com.ixnotec.chat.BR.BRPojo;

/** A known event of a business rule. */
public class Event extends AbstractEventType {
    private Events eventType;

    public void setEventType(Events eventType) {
        this.eventType = eventType;
    }
}
