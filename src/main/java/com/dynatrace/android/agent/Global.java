package com.dynatrace.android.agent;

/**
 * The agent's global settings: whether it logs debug output, and the prefix of its log tags.
 */
public final class Global {

    public static boolean DEBUG = false;

    public static final String LOG_PREFIX = "Agent.";

    private Global() {
    }
}
