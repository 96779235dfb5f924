package sk.tb.ib.tatraandroid.home.liteskin.bank

enum class CollapsibleViewState {
    EXPANDED, COLLAPSED,
    GONE, VISIBLE;

    /**
     * @return the state within two possible "alternates" or null when this is one of a single "alternate"
     */
    fun getAlternate(): CollapsibleViewState? = when (this) {
        EXPANDED -> VISIBLE
        COLLAPSED -> GONE
        else -> null
    }

    fun toggle(): CollapsibleViewState = when (this) {
        EXPANDED, VISIBLE -> COLLAPSED
        COLLAPSED, GONE -> EXPANDED
    }
}
