package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

/**
 * type is private, yet equals, hashCode and toString still include it.
 */
data class Categories(
    private val type: SpendingType,
    val categories: List<CategoryDesc>,
    val selected: Boolean,
)
