/*
 * A vertical picker view that shows either a payer (a bank account or a credit card) or an
 * addressee, with a name, a formatted IBAN or card number, and an optional balance and tip. The
 * constructor reads XML attributes to choose one of two layouts and set the starting texts and
 * visibilities. Each setup overload then fills the views from data, and both begin by clearing the
 * error state. The name view, defaultName and errorText are shared between setup and setError,
 * which only restores the default name while the error text is still showing.
 */
package sk.tb.ib.tatraandroid.payment.widget

import sk.tb.mobapp.card.types.detail.CardDetail
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.payment.payment_form.Addressee
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView
import sk.tb.ib.tatraandroid.view.iface.IErrorable
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.settings.types.AccountBalanceType
import strings.E

class PaymentAddresseePayerPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), IErrorable {

    /**
     * Holds the picker_type attribute; 1 selects layout_addressee_payer_picker, and any other
     * value, including the default 0, selects the _2 layout.
     */
    private var layoutType = 0

    private var hasError: Boolean = false
    private var errorText = E.a(45173)
    /**
     * Starts equal to errorText, so without a default_name_text attribute, clearing an error
     * leaves the name on that same text.
     */
    private var defaultName = errorText

    /**
     * These lookups need the layout inflated in init first; lazy caches the first result, so an
     * earlier lookup would keep null.
     */
    val tip by lazy { findViewById<View>(R.id.addressee_payer_picker_tip) }
    val tipText by lazy { findViewById<TextView>(R.id.addressee_payer_picker_tip_text) }
    val label by lazy { findViewById<TextView>(R.id.addressee_payer_picker_label) }
    val name by lazy { findViewById<TextView>(R.id.addressee_payer_picker_name) }
    val iban by lazy { findViewById<TextView>(R.id.addressee_payer_picker_iban) }

    val balance by lazy { findViewById<View>(R.id.addressee_payer_picker_balance) }
    val balanceLabel by lazy { findViewById<TextView>(R.id.addressee_payer_picker_balance_label) }
    val balanceValue by lazy { findViewById<AmountCurrencyTextView>(R.id.addressee_payer_picker_balance_value) }
    val content by lazy { findViewById<View>(R.id.addressee_payer_picker_content) }

    init {
        orientation = VERTICAL

        context.theme.obtainStyledAttributes(attrs, R.styleable.AccountPicker, 0, 0).run {
            try {

                val type = this.getInt(R.styleable.AccountPicker_picker_type, 0)
                layoutType = type

                // Inflation must come before the attribute texts below, because they reach the
                // views through the lazy lookups.
                inflate(context, if (layoutType == 1) R.layout.layout_addressee_payer_picker else R.layout.layout_addressee_payer_picker_2, this@PaymentAddresseePayerPicker)

                this.getString(R.styleable.AccountPicker_tip_text)?.let { tipText.text = it }
                this.getString(R.styleable.AccountPicker_label_text)?.let { label.text = it }
                this.getString(R.styleable.AccountPicker_name_text)?.let { name.text = it }
                this.getString(R.styleable.AccountPicker_iban_text)?.let { iban.text = it }
                // In edit mode, such as a layout preview, the name keeps name_text instead of
                // being replaced by the default name.
                this.getString(R.styleable.AccountPicker_default_name_text)?.let { defaultName = it; if (!isInEditMode) name.text = it }
                this.getString(R.styleable.AccountPicker_error_text)?.let { errorText = it }

                // The tip and the balance both stay visible when their attributes are absent.
                tip.visibleIf(this.getBoolean(R.styleable.AccountPicker_show_tip, true))
                balance.visibleIf(this.getBoolean(R.styleable.AccountPicker_show_balance, true))

            } finally {
                // Recycling in finally releases the TypedArray even if inflation or a lookup
                // throws.
                this.recycle()
            }
        }
    }

    fun setup(payer: PayerBaseV2?, accountBalanceType: AccountBalanceType?, showTip: Boolean) {

        // Resets the colour and, if the error text is showing, puts the default name back before
        // the new data overwrites it.
        setError(false)

        // The tip shows only when no payer is set and the caller asks for it; with no payer, the
        // balance and number rows are hidden.
        tip.visibleIf(payer == null && showTip)
        balance.goneIf(payer == null)
        iban.goneIf(payer == null)

        // The Elvis operator runs setText only for a null payer; the else branch of the when below
        // does the same again.
        payer ?: name.setText(defaultName)

        when (payer) {
            is PayerBaseV2.Account -> {
                name.text = payer.balance.accountName
                iban.text = FormattingUtils.formatIban(payer.balance.iban)

                // A null type falls back to the disposable balance, but it uses its own label
                // string, payer_picker_balance_available.
                when (accountBalanceType) {
                    null -> {
                        balanceLabel.text = string(R.string.payer_picker_balance_available)
                        balanceValue.setAmountCurrency(payer.balance.getDispBalance(), payer.balance.currency)
                    }
                    AccountBalanceType.CURRENT_BALANCE -> {
                        balanceLabel.text = string(R.string.balance_actual)
                        balanceValue.setAmountCurrency(payer.balance.getCurrBalance(), payer.balance.currency)
                    }
                    AccountBalanceType.ACCOUNT_BALANCE -> {
                        balanceLabel.text = string(R.string.balance_account)
                        balanceValue.setAmountCurrency(payer.balance.getAcctBalance(), payer.balance.currency)
                    }
                    AccountBalanceType.DISPOSABLE_BALANCE -> {
                        balanceLabel.text = string(R.string.balance_available)
                        balanceValue.setAmountCurrency(payer.balance.getDispBalance(), payer.balance.currency)
                    }
                    AccountBalanceType.CLEARED_DISPOSABLE_BALANCE -> {
                        balanceLabel.text = string(R.string.balance_cleared_available)
                        balanceValue.setAmountCurrency(payer.balance.getClearedDispBalance(), payer.balance.currency)
                    }
                }

            }
            is PayerBaseV2.CreditCard -> {
                name.text = payer.card.nickName
                iban.text = FormattingUtils.formatCardNumber(payer.card.maskedCardNumber)
                balanceLabel.text = string(R.string.account_balance)
                // An amount is passed only when the card is a CardDetail; otherwise a null amount
                // goes in with the card's currency.
                balanceValue.setAmountCurrency((payer.card as? CardDetail)?.balance, payer.card.balanceCurrency)
            }
            else -> name.setText(defaultName)
        }

    }

    fun setup(addressee: Addressee?, dataStore: AppDataStore) {

        setError(false)

        // Addressee mode hides the tip and the balance whatever the XML attributes said.
        tip.gone()
        balance.gone()
        iban.goneIf(addressee == null)

        addressee ?: name.setText(defaultName)

        addressee?.let {
            name.text = it.describe(dataStore)
            // Tries the formatted IBAN from toIban first, then the raw identifier, then a fixed
            // fallback string.
            iban.text = it.toIban()?.let { iban -> FormattingUtils.formatIban(iban) } ?: it.identifier ?: E.a(45180)
        }
    }

    override fun setError(error: Boolean) {

        this.hasError = error

        name.setTextColor(context.color(if (error) R.color.error else R.color.dark_80))

        if (error) {
            name.text = errorText
        } else {
            // The default name comes back only when the name still equals errorText, so a name set
            // after the error is kept.
            if (name.text == errorText) {
                name.text = defaultName
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Only clicks on the content view reach the listener; the picker's own click listener is
        // never set.
        content.setOnClickListener(l)
    }
}
