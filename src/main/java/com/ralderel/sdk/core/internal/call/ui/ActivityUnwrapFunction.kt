/*
 * Unwraps an optional activity for an RxJava map; get throws on an empty optional, so apply it
 * only after a presence check.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object ActivityUnwrapFunction : Function<Optional<Activity>, Activity> {
    override fun apply(activity: Optional<Activity>): Activity {
        return activity.get()
    }
}
