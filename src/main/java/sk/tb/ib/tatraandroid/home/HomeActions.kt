/*
 * Declares a single hook that binds an implementer to a HomeFragment.
 */
package sk.tb.ib.tatraandroid.home

import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment

interface HomeActions {
    fun bindFragment(fragment: HomeFragment)
}
