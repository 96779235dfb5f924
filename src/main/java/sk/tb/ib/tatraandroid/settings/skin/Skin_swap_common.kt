package sk.tb.ib.tatraandroid.settings.skin

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.settings.types.ApplicationSkin

/**
 * Persists the skin before notifying the store and resetting to the home screen.
 */
internal fun applySkinAndReset(activity: BaseActivity, newSkin: ApplicationSkin) {
    activity.store.saveApplicationSkin(newSkin)
    activity.store.onSkinChanged()
    activity.resetAppToHomeScreen()
}
