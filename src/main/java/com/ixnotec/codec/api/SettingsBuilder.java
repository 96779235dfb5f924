/*
 * Fluent builder: each put or withGroup returns a builder to chain and may throw
 * SettingsException, and getSettings yields the built Settings2.
 */
package com.ixnotec.codec.api;

public interface SettingsBuilder {
    SettingsBuilder putBoolean(String key, boolean value) throws SettingsException;
    SettingsBuilder putInt(String key, int value) throws SettingsException;
    SettingsBuilder putString(String name, String value) throws SettingsException;
    SettingsBuilder withGroup(String name) throws SettingsException;
    Settings2 getSettings();
}
