package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.model.PayerWithUserSettings
import sk.tb.ib.tatraandroid.payment.payment_form.picker.PayerPickerMode
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.iface.IErrorable
import sk.tb.mobapp.common.extensions.visibleIf

/**
 * The payment form's payer field (the older picker): its label over the picked account's or
 * card's name and number, with the account's available balance; a tap asks for another payer.
 * Without a payer the label stands alone, and the error state marks it in red.
 */
class PayerPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IErrorable {

    private val labelText = TextView(context)
    private val nameText = TextView(context)
    private val numberText = TextView(context)
    private val balanceText = TextView(context)
    private var hasError = false
    private var sourceSelectText: String? = null

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        listOf(labelText, nameText, numberText, balanceText).forEach { addView(it) }
        setError(false)
    }

    /**
     * Shows the payer under the label; showBalance adds an account's available balance, and empty
     * (nothing picked) leaves the label alone.
     */
    fun setData(payer: PayerWithUserSettings?, @StringRes label: Int, showBalance: Boolean, empty: Boolean) {
        labelText.setText(label)
        val account = payer?.payer?.account
        val card = payer?.payer?.card
        nameText.text = account?.accountName ?: card?.nickName
        numberText.text = account?.let { FormattingUtils.formatIban(it.iban) } ?: card?.maskedCardNumber
        balanceText.text = if (showBalance && account != null) FormattingUtils.formatAmount(account.dispBalance, account.currency) else null
        listOf(nameText, numberText, balanceText).forEach { it.visibleIf(!empty && !it.text.isNullOrEmpty()) }
    }

    /**
     * The payer picked for a form that offers the payers of [mode]: under [singleLabel] once one is
     * picked, else [selectLabel] (or the text set by setSourceSelectText) alone.
     */
    fun setData(payer: PayerBase?, @StringRes singleLabel: Int, @StringRes selectLabel: Int, mode: PayerPickerMode, showBalance: Boolean) {
        setData(payer?.let { PayerWithUserSettings(it, null) }, if (payer != null) singleLabel else selectLabel, showBalance, payer == null)
        if (payer == null) sourceSelectText?.let { labelText.text = it }
    }

    /** The label shown while no payer is picked. */
    fun setSourceSelectText(text: String) {
        sourceSelectText = text
        if (nameText.visibility != View.VISIBLE) labelText.text = text
    }

    fun setOnPickPayerClickListener(listener: (View) -> Unit) = setOnClickListener { listener(it) }

    /** Marks the field and tells why under it. */
    fun setError(error: String) {
        setError(true)
        labelText.text = error
    }

    override fun setError(error: Boolean) {
        hasError = error
        labelText.setTextColor(ContextCompat.getColor(context, if (error) R.color.formRed else R.color.grey4))
    }

    override fun hasErrorState() = hasError
}
