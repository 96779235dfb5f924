package sk.tb.mobapp.settings.types;

/**
 * The look of the app that the client chose.
 */
public enum ApplicationSkin {
    FULL,
    LITE
}
