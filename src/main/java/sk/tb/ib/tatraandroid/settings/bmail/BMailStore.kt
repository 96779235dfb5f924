package sk.tb.ib.tatraandroid.settings.bmail

import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.Clearable
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.mobapp.card.types.list.Card

/**
 * The B-mail list last loaded in one data store, for the payer it belongs to; the store's clear()
 * drops it.
 */
private class BMailListHolder(store: AppDataStore) : Clearable {
    var list: BMailListWrapper? = null

    init {
        store.clearables.add(this)
    }

    override fun clear() {
        list = null
    }
}

private val holders = WeakHashMap<AppDataStore, BMailListHolder>()

private fun AppDataStore.bmailListHolder(): BMailListHolder =
    synchronized(holders) { holders.getOrPut(this) { BMailListHolder(this) } }

fun AppDataStore.getBMailList(): BMailListWrapper? = bmailListHolder().list

fun AppDataStore.setBMailList(list: BMailListWrapper?) {
    bmailListHolder().list = list
}

/**
 * The observer hears the client's cards once the store has loaded them, or the load's error.
 */
fun AppDataStore.observeCards(owner: LifecycleOwner, observer: SimpleObserver<List<Card>?>) {
    cards().observe(owner) {
        when (it) {
            is NetworkData.Value -> observer.onChanged(it.value.cards)
            is NetworkData.Failure -> observer.onError(it.throwable)
            else -> Unit
        }
    }
}
