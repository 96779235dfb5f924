/*
 * Renders one movement entry in a generic form: a title, an unsigned amount whose colour and icon
 * show the sign, a column of detail lines and, if the widget has a delete action, a tappable
 * arrow. inflateView creates the view binding, stores the control and binds it. setValue2 later
 * swaps in new data on the editable copy, stores it and rebinds into the same binding. The binding
 * must exist before any bind, so setValue2 relies on inflateView having run first.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.databinding.MovementWidgetItemBinding
import sk.tb.ib.tatraandroid.utils.setInsets
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.forms.controls.MovementWidget
import sk.tb.mobapp.types.forms.controls.MovementWidgetDataSetter

class MovementWidgetControl(
    fragment: Fragment,
    field: MovementWidget,
    group: ViewGroup,
) : BaseControl<MovementWidget, ConstraintLayout>(fragment, field, group) {

    /**
     * Assigned only in inflateView; bindWidget and setValue2 read it, so calling them before
     * inflation throws an uninitialized-property error.
     */
    private lateinit var binding: MovementWidgetItemBinding

    override fun createControl(): MovementWidget {
        return MovementWidget()
    }

    override fun inflateView(group: ViewGroup?): ConstraintLayout {
        binding = MovementWidgetItemBinding.inflate(LayoutInflater.from(context))
        storeControl(control)
        bindWidget(control)
        return binding.root as ConstraintLayout
    }

    private fun bindWidget(widget: MovementWidget): MovementWidgetItemBinding {
        val context = binding.detailLayout.context
        binding.titleText.text = widget.data.title
        binding.arrowImage.visibleIf(widget.deleteAction != null)
        val movementAmount = widget.data.amount
        // Only the magnitude is shown; the sign is carried by the colour and icon below, so -12.50
        // appears as 12.50 in red with the minus icon.
        binding.amountText.setAmountCurrency(movementAmount.value.abs(), movementAmount.currency)
        binding.amountText.setTextColor(
            context.color(
                if (movementAmount.value > BigDecimal.ZERO) {
                    R.color.green
                } else if (movementAmount.value < BigDecimal.ZERO) {
                    R.color.red
                } else {
                    // A zero amount takes this neutral colour, neither green nor red.
                    R.color.semi_transparent_30
                }
            )
        )
        binding.iconImage.setImageDrawable(
            context.drawable(
                if (movementAmount.value > BigDecimal.ZERO) {
                    R.drawable.icon_plus_circle
                } else {
                    // Zero is not greater than zero, so a zero amount shows the minus icon even
                    // though its colour is neutral.
                    R.drawable.icon_minus_circle
                }
            )
        )

        // Runs only when a delete action exists, matching the arrow visibility set above; the
        // arrow's click forwards that action to the form listener.
        widget.deleteAction?.let { action ->
            binding.arrowImage.setOnClickListener {
                listener.performAction(action)
            }
            // re-anchor the amount view when the delete action is shown
            binding.amountText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                endToStart = R.id.arrowImage
            }
        }

        // Clearing first keeps detail rows from piling up when bindWidget runs again from
        // setValue2.
        binding.detailLayout.removeAllViews()
        widget.data.detail.forEach { detailItem ->
            binding.detailLayout.addView(TextView(context).apply {
                text = detailItem
                setTextAppearance(R.style.AtomMediumText)
                setTextColor(context.color(R.color.semi_transparent_100))
                // Adds a 4 dp top inset, converted to pixels for this context, to space each
                // detail line from the previous one.
                setInsets(top = 4.dpToPx(context))
            })
        }
        return binding
    }

    override fun setValue2(value: Any) {
        // Values of any other type are ignored, leaving the widget unchanged.
        if (value is MovementWidgetDataSetter) {
            val movementWidget = editableControl as MovementWidget
            movementWidget.data = value.value
            storeControl(movementWidget)
            bindWidget(movementWidget)
        }
    }

}
