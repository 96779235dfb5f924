/*
 * Holds an optional header and a mutable list of cells that together form one list section. It
 * yields the rows to display, narrowed by a search query when one is given.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.mobapp.types.forms.lists.GenericListCell
import sk.tb.mobapp.types.forms.lists.HeaderListCell
import sk.tb.mobapp.types.forms.lists.ListCell

data class GenericListSection(
    private var header: HeaderListCell? = null,
    val cells: MutableList<GenericListCell> = mutableListOf()
) {
    /**
     * Recomputed on every access. A null header is dropped, so the list starts with the header
     * only when one is set.
     */
    private val allCells: List<ListCell>
        get() = listOf(header).plus(cells).filterNotNull()

    fun filterCells(searchQuery: String?): List<ListCell> {
        return if (searchQuery.isNullOrBlank()) {
            allCells
        } else {
            // Only cells go through matchesCell and the header is never searched. The header is
            // kept only when a cell matches, so a query matching nothing hides the whole section.
            val searchResult = cells.filter { cell -> matchesCell(cell, searchQuery) }
            if (searchResult.isNotEmpty()) {
                listOf(header).plus(searchResult).filterNotNull()
            } else {
                listOf()
            }
        }
    }

    fun hasContent() = header != null || cells.isNotEmpty()

    fun setHeader(h: HeaderListCell?) {
        header = h
    }
}
