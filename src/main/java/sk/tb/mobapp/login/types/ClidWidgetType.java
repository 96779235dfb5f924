package sk.tb.mobapp.login.types;

/**
 * How an onboarding process is offered on the hello screen.
 */
public enum ClidWidgetType {
    FOLDER,
    CALL_ME
}
