package sk.tb.ib.tatraandroid.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the older lists: its layout, which is also its view type, and how its view is bound.
 */
class RecyclerItem(@LayoutRes val layout: Int, val bind: (View) -> Unit)

fun createItem(@LayoutRes layout: Int, bind: (View) -> Unit): RecyclerItem = RecyclerItem(layout, bind)

/**
 * A list of layout rows (RecyclerItem), laid out in a line.
 */
open class RecyclerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    orientation: Int = RecyclerView.VERTICAL
) : RecyclerView(context, attrs, defStyle) {

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<RecyclerItem> = emptyList()

    private val itemsAdapter = object : RecyclerView.Adapter<Holder>() {

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].layout

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            items[position].bind(holder.itemView)
        }
    }

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context, orientation, false)
        adapter = itemsAdapter
    }

    @Suppress("NotifyDataSetChanged")
    fun setItems(items: List<RecyclerItem>) {
        this.items = items
        itemsAdapter.notifyDataSetChanged()
    }
}

/**
 * The older list, laid out across.
 */
class HorizontalRecyclerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerListView(context, attrs, defStyle, RecyclerView.HORIZONTAL)
