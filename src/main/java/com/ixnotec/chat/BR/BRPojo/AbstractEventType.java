package com.ixnotec.chat.BR.BRPojo;

/** An event that a business rule waits for: a known Event or a CustomEvent. */
public abstract class AbstractEventType {
}
