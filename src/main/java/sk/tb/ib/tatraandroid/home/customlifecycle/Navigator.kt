package sk.tb.ib.tatraandroid.home.customlifecycle

/**
 * Moves the home screen to the tab that a key names (a tab's key is its toString).
 */
interface Navigator {
    fun navigateTo(key: String)
}
