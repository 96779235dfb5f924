package com.ixnotec.chat.BR.BRPojo;

/** An event of a business rule given by name. */
public class CustomEvent extends AbstractEventType {
    private String event;

    public void setEvent(String event) {
        this.event = event;
    }
}
