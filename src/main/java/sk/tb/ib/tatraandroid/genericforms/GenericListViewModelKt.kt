/*
 * Decides whether a list cell matches a search query. A generic cell's leading label, trailing
 * label and content rows are joined and normalized like the query, then checked for substring
 * containment. Headers match only a null or blank query.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.GenericUtils
import sk.tb.mobapp.types.forms.lists.GenericListCell
import sk.tb.mobapp.types.forms.lists.GenericListCellContentRow
import sk.tb.mobapp.types.forms.lists.GenericListCellSideContent
import sk.tb.mobapp.types.forms.lists.HeaderListCell
import sk.tb.mobapp.types.forms.lists.ListCell
import strings.E

fun matchesCell(cell: ListCell, query: String?): Boolean {
    // A null or blank query matches every cell, headers included.
    if (query.isNullOrBlank()) {
        return true
    }

    // Cell types other than these two fall through to the final true.
    when (cell) {
        is HeaderListCell -> return false
        is GenericListCell -> {
            val searchString = FormattingUtils.normalize(query)

            val leading = sideContentText(cell.leading)
            val trailing = sideContentText(cell.trailing)

            val contentString = cell.content.joinToString(
                separator = E.a(24097),
                transform = GenericListCellContentRow::toAnnotatedString,
            )

            val separator = E.a(24098)
            val name = FormattingUtils.normalize(leading + separator + trailing + separator + contentString)

            return name!!.contains(searchString!!)
        }
    }

    return true
}

/**
 * A missing content, label or value yields the fallback string instead.
 */
fun sideContentText(content: GenericListCellSideContent?): String =
    content?.label?.value?.let { GenericUtils.formatValue(it) } ?: E.a(24099)
