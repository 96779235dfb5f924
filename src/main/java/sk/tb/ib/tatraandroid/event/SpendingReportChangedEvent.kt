package sk.tb.ib.tatraandroid.event

/**
 * Tells the spending-report screens what changed, so they reload what it touches.
 */
class SpendingReportChangedEvent(val type: Type) {

    enum class Type {
        CATEGORY_CREATED,
        CATEGORY_DELETED,
        CATEGORY_UPDATED,
        DAY_CHANGED,
        FACTORY_RESET,
        LIMIT_SET,
        MOVEMENT_ASSIGNED_TO_CATEGORY,
        MOVEMENT_SPLIT,
        PERIOD_CHANGED,
        RELOAD_CATEGORY_MOVEMENTS,
        RELOAD_MOVEMENT
    }
}
