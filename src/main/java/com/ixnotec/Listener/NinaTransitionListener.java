package com.ixnotec.Listener;

/**
 * Told when the assistant moves the conversation to another view; NuanMessaging keeps the
 * registered listeners. Its callers only register and unregister it.
 */
public interface NinaTransitionListener {
}
