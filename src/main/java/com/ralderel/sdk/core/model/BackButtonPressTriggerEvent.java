package com.ralderel.sdk.core.model;

/**
 * The key event action on which a back button press is handled.
 */
public enum BackButtonPressTriggerEvent {
    DOWN,
    UP
}
