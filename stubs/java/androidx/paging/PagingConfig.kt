// Stands in for androidx.paging.PagingConfig (Paging 3; not served): how many items a page holds and
// how close to an end of the loaded list a read must come to load the next page.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
)
