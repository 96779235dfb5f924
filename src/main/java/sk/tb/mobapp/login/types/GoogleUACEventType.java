/*
 * Maps each event to the values of its event_type and event_name parameters; the first two
 * constants have an empty event name, while the custom ones all share the type custom and differ
 * by name.
 */
package sk.tb.mobapp.login.types;

/**
 * Hodnoty parametrov event_type a event_name pre eventy z UAC/Firebase.
 * Vlastne eventy maju event_type nastaveny na hodnotu custom.
 */
public enum GoogleUACEventType {
    FIRST_OPEN("first_open", ""),

    SESSION_START("session_start", ""),


    CUSTOM_ACCOUNT_ADD_TO_CART("custom", "ucetAdd_to_cart"),

    CUSTOM_ACCOUNT_NOT_FINISHED_IN_MA("custom", "ucetNotMA"),

    CUSTOM_ACCOUNT_CONVERSION("custom", "ucetConversion"),


    CUSTOM_UVER_ADD_TO_CART("custom", "uverAdd_to_cart"),

    CUSTOM_UVER_CONVERSION("custom", "uverConversion");

    private final String eventNameParam;
    private final String eventTypeParam;

    /**
     * Arguments come type first, then name, the reverse of the field order; for example,
     * CUSTOM_UVER_CONVERSION yields type custom and name uverConversion.
     */
    GoogleUACEventType(String eventTypeParam, String eventNameParam) {
        this.eventNameParam = eventNameParam;
        this.eventTypeParam = eventTypeParam;
    }

    public String getEventNameParam() {
        return eventNameParam;
    }

    public String getEventTypeParam() {
        return eventTypeParam;
    }
}
