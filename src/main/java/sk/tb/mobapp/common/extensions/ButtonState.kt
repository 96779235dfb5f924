package sk.tb.mobapp.common.extensions

/**
 * How an action button shows: hidden, or shown enabled or disabled.
 */
sealed class ButtonState {

    object GONE : ButtonState()

    sealed class VISIBLE : ButtonState() {

        object ENABLED : VISIBLE()

        object DISABLED : VISIBLE()
    }
}
