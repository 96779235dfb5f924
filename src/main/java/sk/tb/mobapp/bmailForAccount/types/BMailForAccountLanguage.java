package sk.tb.mobapp.bmailForAccount.types;

/**
 * Language of account notifications.
 */
public enum BMailForAccountLanguage {
    SK,
    EN,
    DE
}
