package sk.tb.mobapp.settings.types;

/**
 * How push notifications are delivered.
 */
public enum PushPreference {
    ENABLED,
    DELAYED
}
