package com.ixnotec.richengine.event;

/**
 * Cancels the current node: its stored values are cleared before the event is handled.
 */
public class GuideCancelEvent extends GuideEvent {
}
