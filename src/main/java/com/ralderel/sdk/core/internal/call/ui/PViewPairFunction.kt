/*
 * Pairs each participant view with the activity given at construction, giving the input that
 * PipDisplayMapper expects.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class PViewPairFunction(private val activity: Activity) : Function<ParticipantView, Pair<ParticipantView, Activity>> {
    override fun apply(view: ParticipantView): Pair<ParticipantView, Activity> {
        return view to activity
    }
}
