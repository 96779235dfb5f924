package sk.tb.ib.tatraandroid.home.liteskin

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.mobapp.process.types.ProcessDashboardData

/**
 * The dashboard's card of the process that the client may go on with: its title and description;
 * a tap on the card opens the process.
 */
class DashboardTopProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleText = TextView(context)
    private val descriptionText = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleText)
        addView(descriptionText)
    }

    fun setData(data: ProcessDashboardData) {
        titleText.text = data.topProcess?.title
        descriptionText.text = data.topProcess?.description
    }

    fun setTopProcessClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
