package sk.tb.ib.tatraandroid.common

import android.content.Intent

/**
 * The transition a screen opens with unless its starter picks another.
 */
fun getDefaultAnimation(): TransitionAnimation = defaultAnimation

fun defaultAnimation(): TransitionAnimation = defaultAnimation

fun defaultTransitionAnimation(): TransitionAnimation = defaultAnimation

fun defaultTransition(): TransitionAnimation = defaultAnimation

fun transitionAnimation(): TransitionAnimation = defaultAnimation

fun createTransitionAnimation(): TransitionAnimation = defaultAnimation

/**
 * The system's own slide: TransitionAnimation has no vertical slide of its own.
 */
fun getTransitionSlideVerticalAnimation(): TransitionAnimation = TransitionAnimation.NORMAL

fun Intent.putTransitionAnimation(transition: TransitionAnimation) = putAnimationExtra(transition)

@JvmName("putTransitionAnimationTo")
fun putTransitionAnimation(intent: Intent, transition: TransitionAnimation) = intent.putAnimationExtra(transition)

fun Intent.setTransitionAnimation(transition: TransitionAnimation) = putAnimationExtra(transition)

@JvmName("setTransitionAnimationTo")
fun setTransitionAnimation(intent: Intent, transition: TransitionAnimation) = intent.putAnimationExtra(transition)

fun Intent.putTransition(transition: TransitionAnimation) = putAnimationExtra(transition)

fun Intent.applyAnimation(transition: TransitionAnimation) = putAnimationExtra(transition)
