package sk.tb.mobapp.analytics.types;

/**
 * Why dynamic content is asked for.
 */
public enum InvokeType {
    NEXT,
    AGAIN,
    ERROR
}
