/*
 * Stores a TransitionAnimation in an Intent as its ordinal and reads it back, then applies it as
 * activity or fragment animations. Only FADE sets animations; any other value leaves the defaults.
 */
package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentTransaction
import sk.tb.ib.tatraandroid.R
import strings.E

val defaultAnimation: TransitionAnimation = TransitionAnimation.FADE

/**
 * Extracts the transition from the input [intent]
 *
 * @param [intent] the Android Intent to check for transition extra
 */
fun animationFromIntent(intent: Intent?) = intent
    ?.getIntExtra(E.a(21145), defaultAnimation.ordinal)
    ?.let { TransitionAnimation.values()[it] }
    ?: defaultAnimation

fun Activity.overrideExitTransition(transition: TransitionAnimation) = when (transition) {
    TransitionAnimation.FADE -> overridePendingTransition(R.anim.fade_in, R.anim.fade_out_legacy)
    else -> {
        // Noop
    }
}

fun Activity.overrideEnterTransition(transition: TransitionAnimation) = when (transition) {
    TransitionAnimation.FADE -> overridePendingTransition(R.anim.fade_in_legacy, R.anim.fade_out)
    else -> {
        // Noop
    }
}

fun FragmentTransaction.applyFragmentTransition(transition: TransitionAnimation) {
    when (transition) {
        // Enter and exit use the same pair as overrideEnterTransition; pop enter and pop exit use
        // the same pair as overrideExitTransition.
        TransitionAnimation.FADE -> setCustomAnimations(R.anim.fade_in_legacy, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out_legacy)
        else -> { /* Noop */ }
    }
}

fun Intent.putAnimationExtra(transition: TransitionAnimation) {
    // Read back by index into values(), so reordering the enum changes what an intent already
    // carrying this extra means.
    putExtra(E.a(21154), transition.ordinal)
}

@JvmName("putAnimationExtraInto")
fun putAnimationExtra(intent: Intent, transition: TransitionAnimation) = intent.putAnimationExtra(transition)
