package sk.tb.ib.tatraandroid.tam.category_selection

/**
 * How a TAM saving's category is chosen on the way to its calculation (a generic form's
 * predefined investment opens it in the normal mode).
 */
enum class TamCreateCategoryMode {
    NORMAL,
}
