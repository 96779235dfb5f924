package sk.tb.ib.tatraandroid.common

/**
 * The system's own slide: TransitionAnimation has no vertical slide of its own.
 */
fun getTransitionSlideVerticalAnimation(): TransitionAnimation = TransitionAnimation.NORMAL
