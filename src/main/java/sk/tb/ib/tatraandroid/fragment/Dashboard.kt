package sk.tb.ib.tatraandroid.fragment

/**
 * A home screen's dashboard, which can hide the home's navigation while it scrolls.
 */
interface Dashboard {

    fun isNavigationHidden(): Boolean

    fun setNavigationHidden(hidden: Boolean)
}
