/*
 * Saves the chosen skin in the activity's store, notifies the store of the change, then resets the
 * app to the home screen.
 */
package sk.tb.ib.tatraandroid.settings.skin

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.home.navigation.resetAppToHomeScreen
import sk.tb.mobapp.settings.types.ApplicationSkin

internal fun BaseActivity.applySkinAndReset(newSkin: ApplicationSkin) {
    store.saveApplicationSkin(newSkin)
    store.onSkinChanged()
    resetAppToHomeScreen()
}
