/*
 * RxJava filter test that lets an optional activity through only when it holds a value, so empty
 * optionals are dropped.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

internal object ActivityPresentPredicate : Predicate<Optional<Activity>> {
    override fun test(activity: Optional<Activity>): Boolean {
        return activity.isPresent
    }
}
