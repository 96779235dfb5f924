package com.ixnotec.richengine.event;

/**
 * Shows the current node again with its stored values cleared.
 */
public class GuideResetEvent extends GuideEvent {
}
