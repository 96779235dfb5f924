package com.ixnotec.chat.link;

/**
 * What following a link element does. Link.getAction takes the first type in this order whose
 * rule matches.
 */
public enum ActionType {
    DIALOG,
    BROWSE,
    MESSAGE_TEXT,
    MESSAGE_TEXT_WITH_DATA,
    MESSAGE_TEXT_WITH_DATA_AND_DATAPASS,
    MESSAGE_DATA,
    MESSAGE_DATA_WITH_DATAPASS,
    MESSAGE_TEXT_WITH_DATAPASS,
    DATA_PASS,
    TEL_HREF,
    MAILTO_HREF
}
