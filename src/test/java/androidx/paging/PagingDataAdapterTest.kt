package androidx.paging

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagingDataAdapterTest {

    /** Pages 1..3 of two items each; page 3 is the last. */
    private class NumberSource(private val loadedKeys: MutableList<Int>) : PagingSource<Int, String>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
            val page = params.key ?: 1
            loadedKeys += page
            return LoadResult.Page(listOf("$page-a", "$page-b"), if (page == 1) null else page - 1, if (page < 3) page + 1 else null)
        }

        override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
    }

    private class Adapter : PagingDataAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position)
        }

        fun read(position: Int) = getItem(position)
    }

    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun pagerPagesTheSourceThroughTheAdapterAsItsRowsAreRead() {
        val loadedKeys = mutableListOf<Int>()
        val pager = Pager(PagingConfig(pageSize = 2, prefetchDistance = 1, enablePlaceholders = false)) {
            NumberSource(loadedKeys)
        }
        val adapter = Adapter()
        val appendStates = mutableListOf<LoadState>()
        adapter.addLoadStateListener { appendStates += it.append }
        val owner = Owner()
        owner.lifecycleScope.launch { pager.flow.collectLatest { adapter.submitData(owner.lifecycle, it) } }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        assertEquals(listOf(1), loadedKeys)
        assertEquals(2, adapter.itemCount)

        // reading the last row loads the next page, until the source has no more
        adapter.read(1)
        looper.idle()
        adapter.read(3)
        looper.idle()

        assertEquals(listOf(1, 2, 3), loadedKeys)
        assertEquals(listOf("1-a", "1-b", "2-a", "2-b", "3-a", "3-b"), (0 until adapter.itemCount).map { adapter.read(it) })
        assertEquals(LoadState.NotLoading(endOfPaginationReached = true), appendStates.last())
        adapter.read(5)
        looper.idle()
        assertEquals(listOf(1, 2, 3), loadedKeys)

        // a refresh starts again from a new source at the first page
        adapter.refresh()
        looper.idle()
        assertEquals(listOf(1, 2, 3, 1), loadedKeys)
        assertEquals(listOf("1-a", "1-b"), (0 until adapter.itemCount).map { adapter.read(it) })
    }
}
