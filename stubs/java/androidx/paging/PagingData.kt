// Stands in for androidx.paging.PagingData (Paging 3; not served): one generation of a paged list.
// Its pages are loaded from one PagingSource as the list reads near an end, in the scope that
// cachedIn gave or else in the scope of the adapter that shows it.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PagingData<T : Any> internal constructor(
    internal val fetcher: PageFetcherSnapshot<*, T>,
    internal val scope: CoroutineScope?,
) {
    internal fun cachedIn(scope: CoroutineScope): PagingData<T> =
        PagingData(fetcher, this.scope ?: scope).also { fetcher.start(scope) }
}

/** What the adapter shows of a generation: the loaded items, in order, and the load states. */
internal class PagingSnapshot<T : Any>(val items: List<T>, val loadStates: CombinedLoadStates)

internal class PageFetcherSnapshot<Key : Any, Value : Any>(
    val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val onRefresh: () -> Unit,
) {
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private var scope: CoroutineScope? = null
    private var lastAccessed: Int? = null
    private val _state = MutableStateFlow(
        PagingSnapshot<Value>(
            emptyList(),
            CombinedLoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
        )
    )
    val state: StateFlow<PagingSnapshot<Value>> = _state

    @Synchronized
    fun start(scope: CoroutineScope) {
        if (this.scope != null) return
        this.scope = scope
        load(LoadType.REFRESH)
    }

    /** The list read the item at [index]: load the next page when it is near an end. */
    @Synchronized
    fun accessHint(index: Int) {
        lastAccessed = index
        val states = _state.value.loadStates
        val size = _state.value.items.size
        if (index >= size - 1 - config.prefetchDistance && states.append == LoadState.NotLoading(false)) {
            load(LoadType.APPEND)
        }
        if (index < config.prefetchDistance && states.prepend == LoadState.NotLoading(false)) {
            load(LoadType.PREPEND)
        }
    }

    @Synchronized
    fun retry() {
        val states = _state.value.loadStates
        if (states.refresh is LoadState.Error) load(LoadType.REFRESH)
        if (states.prepend is LoadState.Error) load(LoadType.PREPEND)
        if (states.append is LoadState.Error) load(LoadType.APPEND)
    }

    fun refresh() = onRefresh()

    @Synchronized
    fun pagingState(): PagingState<Key, Value> = PagingState(pages.toList(), lastAccessed, config, 0)

    private fun load(type: LoadType) {
        val scope = scope ?: return
        val key: Key? = when (type) {
            LoadType.REFRESH -> initialKey
            LoadType.PREPEND -> pages.firstOrNull()?.prevKey ?: return
            LoadType.APPEND -> pages.lastOrNull()?.nextKey ?: return
        }
        val params: PagingSource.LoadParams<Key> = when (type) {
            LoadType.REFRESH -> PagingSource.LoadParams.Refresh(key, config.initialLoadSize, config.enablePlaceholders)
            LoadType.PREPEND -> PagingSource.LoadParams.Prepend(key!!, config.pageSize, config.enablePlaceholders)
            LoadType.APPEND -> PagingSource.LoadParams.Append(key!!, config.pageSize, config.enablePlaceholders)
        }
        publish(type, LoadState.Loading)
        scope.launch {
            val result = source.load(params)
            synchronized(this@PageFetcherSnapshot) {
                if (source.invalid) return@launch
                when (result) {
                    is PagingSource.LoadResult.Page -> {
                        if (type == LoadType.PREPEND) pages.add(0, result) else pages.add(result)
                        when (type) {
                            LoadType.REFRESH -> {
                                publish(LoadType.PREPEND, LoadState.NotLoading(result.prevKey == null))
                                publish(LoadType.APPEND, LoadState.NotLoading(result.nextKey == null))
                                publish(LoadType.REFRESH, LoadState.NotLoading(false))
                            }
                            LoadType.PREPEND -> publish(type, LoadState.NotLoading(result.prevKey == null))
                            LoadType.APPEND -> publish(type, LoadState.NotLoading(result.nextKey == null))
                        }
                    }
                    is PagingSource.LoadResult.Error -> publish(type, LoadState.Error(result.throwable))
                }
            }
        }
    }

    private fun publish(type: LoadType, loadState: LoadState) {
        val states = _state.value.loadStates
        _state.value = PagingSnapshot(
            pages.flatMap { it.data },
            when (type) {
                LoadType.REFRESH -> states.copy(refresh = loadState)
                LoadType.PREPEND -> states.copy(prepend = loadState)
                LoadType.APPEND -> states.copy(append = loadState)
            }
        )
    }

    private enum class LoadType { REFRESH, PREPEND, APPEND }
}
