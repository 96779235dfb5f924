package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

/**
 * Does nothing when a chart item is selected.
 */
internal object ChartItemSelectedAction : () -> Unit {
    /**
     * Left empty, so selecting a chart item changes no state.
     */
    override operator fun invoke() {
    }
}
