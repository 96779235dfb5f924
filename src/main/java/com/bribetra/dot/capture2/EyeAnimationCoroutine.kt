/*
 * Shows both eye-placeholder images and starts the eye and face placeholder animations, then after
 * one second hands the animator to MagnifEyeAnimator.start.
 */
package com.bribetra.dot.capture2

import android.view.View
import kotlinx.coroutines.delay

suspend fun MagnifEyeAnimator.eyeAnimationCoroutine() {
    this.fragment.eyePlaceholder.primaryImage.visibility = View.VISIBLE
    this.eyePlaceholder.value.start()

    this.fragment.eyePlaceholder.secondaryImage.visibility = View.VISIBLE
    this.facePlaceholder.value.start()

    delay(1000)
    MagnifEyeAnimator.start(this)
}
