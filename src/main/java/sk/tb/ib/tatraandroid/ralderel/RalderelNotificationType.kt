/*
 * Maps each session kind to the string resources for its notification title and action label;
 * setSessionState picks COBROWSE_CALL when a call and cobrowsing both run.
 */
package sk.tb.ib.tatraandroid.ralderel

import androidx.annotation.StringRes

enum class RalderelNotificationType(
    @StringRes val titleResId: Int,
    @StringRes val actionResId: Int
) {
    CALL(
        titleResId = 2131955377,
        actionResId = 2131955376
    ),
    COBROWSE(
        titleResId = 2131955381,
        actionResId = 2131955380
    ),
    COBROWSE_CALL(
        titleResId = 2131955379,
        actionResId = 2131955378
    )
}
