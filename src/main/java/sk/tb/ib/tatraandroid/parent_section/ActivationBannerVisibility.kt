package sk.tb.ib.tatraandroid.parent_section

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.datastore.AppDataStore

private val activationBannerShown = MutableLiveData(true)

/**
 * Whether the parent dashboard has room for the child account's activation banner. Nothing hides
 * it, so it stays true; the banner itself shows only a loaded activation or its error.
 */
val AppDataStore.activationBannerVisible: LiveData<Boolean>
    get() = activationBannerShown
