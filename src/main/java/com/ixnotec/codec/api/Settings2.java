/*
 * Exposes a named settings set with its property map and named subgroups.
 */
package com.ixnotec.codec.api;

import java.util.Map;

public interface Settings2 {
    String getName();
    Map getProperties();
    SettingsBuilder getGroup(String name);
}
