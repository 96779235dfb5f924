package sk.tb.ib.tatraandroid.common

/**
 * Enum for activity transition types
 */
enum class TransitionAnimation {
    /**
     * Ordinals travel in intent extras, so reordering entries changes what those extras mean.
     */
    NORMAL,
    FADE
}
