// Stands in for androidx.paging.PagingDataAdapter (Paging 3, paging-runtime; not served): a
// RecyclerView adapter that shows the items of the PagingData it is given, asks for more pages as
// its rows are bound near an end, and reports the load states to its listeners.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()
    private var fetcher: PageFetcherSnapshot<*, T>? = null
    private var collecting: Job? = null
    private var loadStates: CombinedLoadStates? = null
    private val loadStateListeners = ArrayList<(CombinedLoadStates) -> Unit>()

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    /** Shows [pagingData] until the next one is submitted (this call returns only then). */
    suspend fun submitData(pagingData: PagingData<T>) {
        collecting?.cancel()
        withContext(mainDispatcher) {
            collecting = coroutineContext[Job]
            coroutineScope {
                pagingData.fetcher.start(pagingData.scope ?: this)
                fetcher = pagingData.fetcher
                pagingData.fetcher.state.collect { present(it) }
            }
        }
    }

    private fun present(snapshot: PagingSnapshot<T>) {
        // a new generation keeps the old rows on screen until its first page is in
        val keepOld = snapshot.items.isEmpty() && snapshot.loadStates.refresh is LoadState.Loading
        if (!keepOld && snapshot.items !== items) {
            val old = items
            val new = snapshot.items
            items = new
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areItemsTheSame(old[oldPosition], new[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areContentsTheSame(old[oldPosition], new[newPosition])
            }).dispatchUpdatesTo(this)
        }
        if (snapshot.loadStates != loadStates) {
            loadStates = snapshot.loadStates
            loadStateListeners.toList().forEach { it(snapshot.loadStates) }
        }
    }

    /** The item at [position]; reading it loads the next page when it is near an end. */
    protected fun getItem(position: Int): T? {
        fetcher?.accessHint(position)
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    fun retry() {
        fetcher?.retry()
    }

    fun refresh() {
        fetcher?.refresh()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        loadStates?.let(listener)
    }

    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}
