@file:JvmName("UploadFieldControlKt")

package sk.tb.ib.tatraandroid.genericforms.controls

import sk.tb.mobapp.types.forms.actions.SetProperties
import sk.tb.mobapp.types.forms.controls.UploadField
import sk.tb.mobapp.types.forms.controls.UploadFieldLoadedSetter

/**
 * Builds an action that sets this field's loaded flag by id, then continues with its onChange
 * action.
 */
fun UploadField.uploadAction(loading: Boolean, targetScreen: String? = null): SetProperties {
    return SetProperties().apply {
        this.targetScreen = targetScreen
        this.next = onChange
        // The field's id: a bare id here would be the new action's own (null).
        this.setters = listOf(UploadFieldLoadedSetter(this@uploadAction.id).apply {
            isLoaded = loading
        })
    }
}
