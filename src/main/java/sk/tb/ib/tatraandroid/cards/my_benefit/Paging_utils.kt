package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.paging.LoadState
import sk.tb.ib.tatraandroid.common.NetworkData

/**
 * Pomocná funkcia na konverziu stavu LoadState na vnútornú reprezentáciu NetworkData.
 *
 * @return výsledný [sk.tb.ib.tatraandroid.common.NetworkData] pre UI vrstvu aplikácie
 */
fun LoadState.toNetworkData(): NetworkData<*> = when (this)
{
    is LoadState.Error   -> NetworkData.Failure<Any?>(error)
    is LoadState.Loading -> NetworkData.Loading
    is LoadState.NotLoading -> NetworkData.Value<Any?>(null)
}
