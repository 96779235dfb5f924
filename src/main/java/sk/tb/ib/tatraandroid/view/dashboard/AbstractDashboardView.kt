package sk.tb.ib.tatraandroid.view.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * A dashboard widget: its title, the content that a subclass inflates and fills from setData, a
 * loader while loading, the empty text and image in the EMPTY state, and the widget's action as a
 * link at the bottom.
 */
abstract class AbstractDashboardView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class DashboardViewState { LOADING, DATA, EMPTY }

    /** A link under the widget: its text and what a tap does. */
    class WidgetAction(val titleRes: Int, val action: () -> Unit) {
        companion object {
            /** No action: the link is hidden. */
            fun none() = WidgetAction(0) {}

            fun createDefault() = none()
        }
    }

    abstract val titleStringRes: Int
    abstract val widgetAction: ObservableField<WidgetAction>
    abstract val emptyImageResource: Int
    abstract val emptyTextResource: Int

    abstract fun setData(data: T)

    private val titleView = TextView(context)
    private val contentContainer = FrameLayout(context)
    private val progress = ProgressBar(context)
    private val emptyView = TextView(context)
    private val actionView = TextView(context)
    private var actionObserved = false

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(contentContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress)
        addView(emptyView)
        addView(actionView)
        emptyView.visibility = View.GONE
        actionView.visibility = View.GONE
        actionView.setOnClickListener { widgetAction.get()?.action?.invoke() }
    }

    /** Inflates the widget's content layout into its content area. */
    fun setContent(layoutRes: Int) {
        inflateContent(layoutRes)
    }

    /** Inflates the widget's content layout into its content area and returns its root. */
    fun inflateContent(layoutRes: Int): View {
        contentContainer.removeAllViews()
        return LayoutInflater.from(context).inflate(layoutRes, contentContainer, false).also { contentContainer.addView(it) }
    }

    fun setContentClickable(clickable: Boolean) {
        contentContainer.isClickable = clickable
    }

    /** Shows the part of the widget that the state calls for. */
    open fun setStateAndShowContent(state: DashboardViewState) {
        if (titleStringRes != 0) titleView.setText(titleStringRes)
        progress.visibility = if (state == DashboardViewState.LOADING) View.VISIBLE else View.GONE
        contentContainer.visibility = if (state == DashboardViewState.DATA) View.VISIBLE else View.GONE
        emptyView.visibility = if (state == DashboardViewState.EMPTY) View.VISIBLE else View.GONE
        if (state == DashboardViewState.EMPTY) {
            if (emptyTextResource != 0) emptyView.setText(emptyTextResource)
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, emptyImageResource, 0, 0)
        }
        if (!actionObserved) {
            actionObserved = true
            widgetAction.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showAction()
            })
        }
        showAction()
    }

    private fun showAction() {
        val action = widgetAction.get()
        actionView.visibility = if (action != null && action.titleRes != 0) View.VISIBLE else View.GONE
        if (action != null && action.titleRes != 0) actionView.setText(action.titleRes)
    }
}
