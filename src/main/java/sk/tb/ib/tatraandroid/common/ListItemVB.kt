package sk.tb.ib.tatraandroid.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Inflates a row's view binding: XxxBinding::inflate.
 */
typealias BindingInflater<B> = (LayoutInflater, ViewGroup, Boolean) -> B

/**
 * A row of a list made of view bindings: the binding's inflater, which is also its view type,
 * and how the row is bound at its position.
 */
class ListItemVB(
    val inflate: BindingInflater<ViewBinding>,
    val bind: (ViewBinding, Int) -> Unit
)

/**
 * A row bound by the block, which gets the binding as receiver and as its argument.
 */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding> listItem(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB =
    ListItemVB(inflate) { binding, _ -> (binding as B).bind(binding) }

/**
 * A row bound by the block, which gets the binding and the row's position.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("listItemAt")
fun <B : ViewBinding> listItem(inflate: BindingInflater<B>, bind: (B, Int) -> Unit): ListItemVB =
    ListItemVB(inflate) { binding, position -> bind(binding as B, position) }

fun <B : ViewBinding> recyclerItem(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB = listItem(inflate, bind)

fun <B : ViewBinding> createRecyclerItem(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB = listItem(inflate, bind)

fun <B : ViewBinding> createListItem(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB = listItem(inflate, bind)

fun <B : ViewBinding> createItem(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB = listItem(inflate, bind)

fun <B : ViewBinding> createBindingItem(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB = listItem(inflate, bind)

fun <B : ViewBinding> inflating(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB = listItem(inflate, bind)

/**
 * The row at the end of a list that loads more.
 */
fun <B : ViewBinding> loadMoreItem(inflate: BindingInflater<B>, bind: B.(B) -> Unit): ListItemVB = listItem(inflate, bind)

/**
 * A row that only shows its layout.
 */
fun <B : ViewBinding> createSimpleListItem(inflate: BindingInflater<B>): ListItemVB = listItem(inflate) { }

/**
 * The adapter of view-binding rows. Rows of the same inflater share a view type.
 */
open class RecyclerAdapterVB : RecyclerView.Adapter<RecyclerAdapterVB.BindingHolder>() {

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ListItemVB> = emptyList()

    private val inflaters = mutableListOf<BindingInflater<ViewBinding>>()

    @Suppress("NotifyDataSetChanged")
    fun setItems(items: List<ListItemVB>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItems(): List<ListItemVB> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val inflate = items[position].inflate
        val type = inflaters.indexOf(inflate)
        if (type >= 0) return type
        inflaters += inflate
        return inflaters.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(inflaters[viewType](LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        items[position].bind(holder.binding, position)
    }
}

/**
 * Gives the list the rows' adapter, unless it has it already.
 */
fun RecyclerListViewVB.setupRecycler() {
    if (adapter !is RecyclerAdapterVB) adapter = RecyclerAdapterVB()
}

fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()
