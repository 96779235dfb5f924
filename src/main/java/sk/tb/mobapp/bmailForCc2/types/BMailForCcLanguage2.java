package sk.tb.mobapp.bmailForCc2.types;

/**
 * Language of credit card notifications.
 */
public enum BMailForCcLanguage2 {
    SK,
    EN,
    DE
}
