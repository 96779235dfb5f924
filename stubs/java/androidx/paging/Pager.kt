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
        var current: PageFetcherSnapshot<Key, Value>? = null
        while (true) {
            val previous = current
            val key = previous?.let { it.source.getRefreshKey(it.pagingState()) } ?: initialKey
            val source = pagingSourceFactory()
            val fetcher = PageFetcherSnapshot(source, config, key) { refreshes.trySend(Unit) }
            current = fetcher
            // only the current source's invalidation starts a new generation
            source.registerInvalidatedCallback { if (current === fetcher) refreshes.trySend(Unit) }
            previous?.source?.invalidate()
            send(PagingData(fetcher, null))
            refreshes.receive()
        }
    }
}
