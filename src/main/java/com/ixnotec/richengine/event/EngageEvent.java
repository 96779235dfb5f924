package com.ixnotec.richengine.event;

/**
 * The event a transition's guard gives when it holds, in place of a node to show next.
 */
public class EngageEvent {
}
