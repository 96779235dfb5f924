package com.ixnotec.dragon.toolkit.recognition;

import java.util.Hashtable;

/**
 * Named values that a session sends the server when it connects (SessionSettings.parameters); each
 * key goes out with its value.
 */
public class Parameters extends Hashtable<String, Object> {
}
