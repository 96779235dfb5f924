/*
 * Pushes a fixed burst into a Float subject: six values at 30% of topVal, seven at topVal, seven
 * at 70%, then 0.
 */
package com.ralderel.sdk.core.internal.call.ui

import io.reactivex.rxjava3.subjects.Subject

object PublisherUtil {
    fun makeGraphNoisy(subject: Subject<Float>, topVal: Float) {
        for (i in 0..5) {
            // Only this first phase clamps a negative topVal to zero.
            subject.onNext(Math.max(0f, topVal * .3f))
        }
        for (i in 0..6) {
            subject.onNext(topVal)
        }
        for (i in 0..6) {
            subject.onNext(topVal * .7f)
        }
        subject.onNext(0f)
    }
}
