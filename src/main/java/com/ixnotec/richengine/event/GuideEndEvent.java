package com.ixnotec.richengine.event;

/**
 * Ends the guide with the last validated answer.
 */
public class GuideEndEvent extends GuideEvent {
}
