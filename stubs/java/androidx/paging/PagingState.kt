// Stands in for androidx.paging.PagingState (Paging 3; not served): the pages loaded so far and the
// last position the list read, handed to PagingSource.getRefreshKey on a refresh.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    private val leadingPlaceholderCount: Int,
) {
    /** The loaded page that holds the item at [anchorPosition], or the nearest page to it. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var index = anchorPosition - leadingPlaceholderCount
        for (page in pages) {
            if (index < page.data.size) return page
            index -= page.data.size
        }
        return pages.last()
    }
}
