// Stands in for Paging 3's LiveData bridge (androidx.paging.liveData, cachedIn; paging-runtime,
// not served).
@file:JvmName("PagingLiveData")

package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = flow.asLiveData()

/**
 * Keeps the paging stream and its loaded pages in [scope]: a new observer (after a configuration
 * change, say) gets the same generation with the pages already loaded.
 */
fun <T : Any> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> =
    asFlow().map { it.cachedIn(scope) }.shareIn(scope, SharingStarted.Lazily, 1).asLiveData()
