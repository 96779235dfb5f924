package com.dortevik.revelocksdklib.models.internal;

import com.dortevik.revelocksdklib.models.PayloadBuilder;

/**
 * A record of a session, as a row of a report.
 */
public interface SessionRecord {

    PayloadBuilder toFullRecord();
}
