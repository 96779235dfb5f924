// Stands in for androidx.paging.Pager (Paging 3; not served): a stream of PagingData, one for each
// PagingSource that the factory makes; a refresh invalidates the source and starts the next
// generation at the key that the old source's getRefreshKey gives.
package androidx.paging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        val refreshes = Channel<Unit>(Channel.CONFLATED)
        var previous: PageFetcherSnapshot<Key, Value>? = null
        while (true) {
            val key = previous?.let { it.source.getRefreshKey(it.pagingState()) } ?: initialKey
            previous?.source?.invalidate()
            val source = pagingSourceFactory()
            source.registerInvalidatedCallback { refreshes.trySend(Unit) }
            val fetcher = PageFetcherSnapshot(source, config, key) { refreshes.trySend(Unit) }
            send(PagingData(fetcher, null))
            refreshes.receive()
            previous = fetcher
        }
    }
}
