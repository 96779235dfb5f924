package sk.tb.ib.tatraandroid.view.label_edit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.edit.TatraSwitch
import sk.tb.mobapp.common.extensions.visibleIf
import java.math.BigDecimal

/**
 * A switch with an amount field under it (a B-mail notification's limit): the field shows only
 * while the switch is on. setData gives the switch's title and the field's label.
 */
class SwitchWithLabelEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val switchView: TatraSwitch by lazy { findViewById(R.id.switch_view_3) }
    private val input: LabelEditText by lazy { findViewById(R.id.label_edit_text_4) }
    private var listener: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        switchView.setOnCheckedChangeListener { _, checked ->
            input.visibleIf(checked)
            listener?.invoke(checked)
        }
        input.visibleIf(switchView.isChecked)
    }

    fun setData(title: String, info: String) {
        switchView.text = title
        input.labelText = info
    }

    fun setOnSwitchChangedListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun isSwitchChecked(): Boolean = switchView.isChecked

    fun isSwitchEnabled(): Boolean = switchView.isEnabled

    /**
     * Sets the switch; without trigger its listener does not hear of it.
     */
    fun setChecked(checked: Boolean, trigger: Boolean) {
        if (trigger) switchView.isChecked = checked else switchView.setCheckedWithoutTrigger(checked)
        input.visibleIf(checked)
    }

    /** The amount in the field, or null when it holds none. */
    fun amountValue(): BigDecimal? = FormattingUtils.parseAmount(input.inputTextValue)

    var inputText: CharSequence?
        get() = input.inputText
        set(value) {
            input.inputText = value
        }
}
