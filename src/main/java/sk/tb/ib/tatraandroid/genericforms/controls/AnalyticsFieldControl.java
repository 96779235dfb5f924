package sk.tb.ib.tatraandroid.genericforms.controls;

import sk.tb.ib.tatraandroid.utils.AnalyticsEntry;

/**
 * A field whose value the form's analytics collect.
 */
public interface AnalyticsFieldControl {

    /**
     * Null when the field is not marked for analytics.
     */
    AnalyticsEntry getAnalyticsEntry();
}
