package sk.tb.ib.tatraandroid.movements.account_movements

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseDiffUtilCallbackTest {

    /** A row added between two kept rows is reported as one insert at its position. */
    @Test
    fun anAddedRowIsInsertedAtItsPosition() {
        val kept = listOf("Rent", "Salary")
        val updates = mutableListOf<String>()
        val diff = DiffUtil.calculateDiff(BaseDiffUtilCallback(kept, listOf(kept[0], "Groceries", kept[1])))
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { updates.add("inserted $position $count") }
            override fun onRemoved(position: Int, count: Int) { updates.add("removed $position $count") }
            override fun onMoved(fromPosition: Int, toPosition: Int) { updates.add("moved $fromPosition $toPosition") }
            override fun onChanged(position: Int, count: Int, payload: Any?) { updates.add("changed $position $count") }
        })

        assertEquals(listOf("inserted 1 1"), updates)
    }
}
