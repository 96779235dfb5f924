/*
 * Gives DiffUtil a generic comparison of two item lists: items match only when they are the same
 * instance, and contents match by equals.
 */
package sk.tb.ib.tatraandroid.movements.account_movements

import androidx.recyclerview.widget.DiffUtil

class BaseDiffUtilCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil asks areContentsTheSame only for pairs where this returns true. An equal but
        // newly created item is therefore treated as removed and inserted, not as changed.
        return oldItems[oldItemPosition] === newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
