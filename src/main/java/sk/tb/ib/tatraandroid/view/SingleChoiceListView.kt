package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A list in which at most one row is checked at a time (the row whose detail is open).
 */
class SingleChoiceListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs) {

    init {
        choiceMode = CHOICE_MODE_SINGLE
    }
}
