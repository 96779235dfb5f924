/*
 * An abstract strip of columns backed by a reverse-laid-out recycler, where subclasses turn each
 * item into a list row through toListItem. Assigning items, canShowMore or showMoreClickListener
 * rebuilds and resubmits the whole row list through invalidateItems. When canShowMore is true, a
 * load-more row follows the items, so it takes index items.size. refreshItem and centerOn then
 * work on adapter positions that match item order.
 */
package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB
import sk.tb.ib.tatraandroid.common.loadMoreItem
import sk.tb.ib.tatraandroid.common.setupRecycler
import sk.tb.ib.tatraandroid.databinding.ItemColumnLoadMoreBinding
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.CenterSmoothScroller

abstract class ColumnsView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val recyclerView: RecyclerListViewVB by lazy { findViewById(R.id.recycler) }

    private val scroller by lazy { CenterSmoothScroller(context) }

    /**
     * Property initializers skip their setters, so the list stays empty until a property is first
     * assigned.
     */
    init {
        View.inflate(context, R.layout.view_spending_columns, this)

        recyclerView.setupRecycler()
        recyclerView.layoutManager.reverseLayout = true
    }

    var showMoreClickListener: () -> Unit = { }
        set(value) {
            field = value
            invalidateItems()
        }

    var items: Collection<T> = listOf()
        set(value) {
            field = value
            invalidateItems()
        }

    /**
     * For items [a, b] with canShowMore true, the rows are a, b and load-more at positions 0, 1
     * and 2.
     */
    protected fun invalidateItems() {
        recyclerView.submitItems(
            items.map(::toListItem) + listOfNotNull(
                if (canShowMore) {
                    loadMoreItem(inflate = ItemColumnLoadMoreBinding::inflate) {
                        // The click reads the property when it fires, so a later listener
                        // assignment takes effect.
                        rootLayout.setOnClickListener { showMoreClickListener() }
                    }
                } else null
            )
        )
    }

    var canShowMore = false
        set(value) {
            field = value
            invalidateItems()
        }

    abstract fun toListItem(item: T): ListItemVB

    /**
     * Uses the first equal element's index, which matches its adapter position because rows are
     * built in item order. Absent items are ignored.
     */
    protected fun refreshItem(item: T) {
        if (item in items)
            recyclerView.adapter?.notifyItemChanged(items.indexOf(item))
    }

    fun centerOn(position: Int) {
        scroller.targetPosition = position
        // NO_POSITION means no target, so the scroll is skipped.
        if (scroller.targetPosition != RecyclerView.NO_POSITION)
            recyclerView.layoutManager.startSmoothScroll(scroller)
    }
}
