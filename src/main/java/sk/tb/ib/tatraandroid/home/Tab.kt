/*
 * Names the home tabs in two sealed families, FullSkin and LiteSkin. Each family is made of
 * singleton objects whose toString gives the tab's string. fromSkin picks the home tab of one
 * family. HomeActivityViewModel uses fromSkin, or CUSTOM when the intent asks for it.
 */
package sk.tb.ib.tatraandroid.home

import strings.E

sealed class Tab {
    /**
     * The tab itself, as callers name the single instance of each tab object.
     */
    val instance: Tab get() = this

    companion object {
        /**
         * true gives FullSkin.HOME and false gives LiteSkin.HOME; no other tab is returned here.
         */
        fun fromSkin(skin: Boolean) = if (skin) {
            FullSkin.HOME
        } else {
            LiteSkin.HOME
        }
    }

    sealed class FullSkin : Tab() {
        data object HOME : FullSkin()

        data object TRANSACTION : FullSkin()

        data object PAYMENT : FullSkin()

        data object MORE : FullSkin()

        data object CUSTOM : FullSkin()

        /**
         * The when must cover every FullSkin object, so a new tab object will not compile until it
         * gets a string here.
         */
        final override fun toString(): String {
            return when (this) {
                is HOME -> E.a(3835)
                is MORE -> E.a(21793)
                is PAYMENT -> E.a(28483)
                is TRANSACTION -> E.a(50021)
                is CUSTOM -> E.a(39729)
            }
        }
    }

    sealed class LiteSkin : Tab() {
        data object HOME : LiteSkin()

        data object PAYMENT : LiteSkin()

        data object OVERVIEW : LiteSkin()

        data object BANK : LiteSkin()

        data object CARDS : LiteSkin()

        /**
         * The same exhaustive rule applies to every LiteSkin object.
         */
        final override fun toString(): String {
            return when (this) {
                is HOME -> E.a(54055)
                is PAYMENT -> E.a(18744)
                is OVERVIEW -> E.a(41793)
                is BANK -> E.a(22137)
                is CARDS -> E.a(66019)
            }
        }
    }

}
