/*
 * Renders the payment form's other-details area in Jetpack Compose: a heading, then the variable,
 * specific and constant symbol fields, then a reference field. Every field reads from and writes
 * to the symbols of the shared PaymentUiModel. Which fields are enabled is worked out from their
 * current text, so filling one group locks the other. The constant symbol help icon uses the
 * constantSymbols observed from the activity's view model, and it falls back to the FocusManager
 * when that value is null.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.contentModifier
import sk.tb.ib.tatraandroid.common.IfNullEffect
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.composables.Next
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.mobapp.common.extensions.string

/**
 * The class implements a composable function type, so an instance can be passed and invoked
 * wherever a composable lambda is expected; it holds no state of its own and reads model, form and
 * activity on each recomposition.
 */
class OthersContent(
    private val model: PaymentUiModel,
    private val activity: PaymentActivity,
    private val form: PaymentForm,
    private val manager: FocusManager,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = contentModifier().padding(16.dp)
        Text(
            text = stringResource(R.string.other_credentials),
            modifier = modifier,
            style = headlineMediumBold,
        )
        // Which symbol fields are editable depends on the symbols already filled in
        val enabledSymbolFields = remember(
            model.symbols.reference.text,
            model.symbols.variableSymbol.text,
            model.symbols.constantSymbol.text,
            model.symbols.specificSymbol.text,
        ) {
            // This is recomputed only when one of the four texts changes. The order of the
            // branches matters: isAll is checked first. Otherwise any non-empty variable, constant
            // or specific symbol gives VS_SS_CS, which disables the reference field. With all
            // three empty the result is REFERENCE, and only the reference field stays editable.
            // Example: variable symbol "123" with isAll false gives VS_SS_CS.
            when {
                model.symbols.isAll -> {
                    EnabledSymbolFields.ALL
                }
                model.symbols.specificSymbol.text.isNotEmpty() ||
                model.symbols.constantSymbol.text.isNotEmpty() ||
                model.symbols.variableSymbol.text.isNotEmpty() -> {
                    EnabledSymbolFields.VS_SS_CS
                }
                else -> {
                    EnabledSymbolFields.REFERENCE
                }
            }
        }
        // The context is taken for toStringStamped, which turns each field's errorState into the
        // error text; a null errorState passes a null error.
        val context = LocalContext.current
        // The flag passed here is true only when the form is PaymentForm.DOMP.
        activity.PaymentSection(form is PaymentForm.DOMP) {
            Column {
                // The variable and specific symbol fields share one enabled rule: they are
                // editable in ALL or VS_SS_CS and locked in REFERENCE.
                TbdsTextField(
                    value = model.symbols.variableSymbol.text,
                    onValueChange = PaymentOthersAccountChanged(model),
                    label = activity.string(R.string.variable_symbol),
                    error = model.symbols.variableSymbol.errorState.value?.toStringStamped(context),
                    keyboardType = KeyboardType.Number,
                    enabled = enabledSymbolFields == EnabledSymbolFields.ALL ||
                        enabledSymbolFields == EnabledSymbolFields.VS_SS_CS,
                )
                TbdsTextField(
                    value = model.symbols.specificSymbol.text,
                    onValueChange = PaymentOthersNameChanged(model),
                    label = activity.string(R.string.specific_symbol),
                    error = model.symbols.specificSymbol.errorState.value?.toStringStamped(context),
                    keyboardType = KeyboardType.Number,
                    enabled = enabledSymbolFields == EnabledSymbolFields.ALL ||
                        enabledSymbolFields == EnabledSymbolFields.VS_SS_CS,
                )
                // Observing the constantSymbols LiveData recomposes this block whenever its value
                // changes; the current value is also handed to IfNullEffect together with a
                // PaymentOthersRetry built on the activity.
                val networkState = activity.viewModel.constantSymbols.observeAsState()
                networkState.value.IfNullEffect(PaymentOthersRetry(activity))
                TbdsTextField(
                    value = model.symbols.constantSymbol.text,
                    onValueChange = PaymentOthersInputChanged(activity, model),
                    label = activity.string(R.string.constant_symbol),
                    error = model.symbols.constantSymbol.errorState.value?.toStringStamped(context),
                    trailingIcon = {
                        TbdsIcon(
                            resId = R.drawable.btn_help,
                            modifier = contentModifier()
                                .size(20.dp)
                                .then(
                                    if (enabledSymbolFields != EnabledSymbolFields.ALL &&
                                        enabledSymbolFields != EnabledSymbolFields.VS_SS_CS
                                    ) {
                                        // In REFERENCE mode the icon gets a plain modifier with no
                                        // click handler, so tapping it does nothing while the
                                        // constant symbol field is disabled.
                                        contentModifier()
                                    } else {
                                        // A non-null network state opens the constant symbol
                                        // dialog. A null state only moves focus down.
                                        contentModifier().clickable(onClick = {
                                            networkState.value?.run { PaymentOthersConstantSymbolClick(manager, networkState, activity).invoke() }
                                                ?: manager.moveFocus(FocusDirection.Down)
                                        })
                                    },
                                ),
                            contentDescription = activity.string(R.string.infoModalContentDescription),
                        )
                    },
                    keyboardType = KeyboardType.Number,
                    enabled = enabledSymbolFields == EnabledSymbolFields.ALL ||
                        enabledSymbolFields == EnabledSymbolFields.VS_SS_CS,
                )
            }
        }
        // The flag is true for DOMP, SEPA and NOEHPSEPA forms and false for any other PaymentForm.
        activity.PaymentSection(form is PaymentForm.DOMP || form is PaymentForm.SEPA ||
            form is PaymentForm.NOEHPSEPA
        ) {
            TbdsTextField(
                value = model.symbols.reference.text,
                onValueChange = {
                    if (model.symbols.reference.validators.all { f -> f.invoke(it) }) {
                        // An edit is accepted only if every validator returns true for the raw new
                        // text, and an empty validator list accepts anything. A rejected edit is
                        // dropped, so the field keeps its previous text. Accepted text is stored
                        // with its diacritics removed.
                        model.symbols.reference.setText(FormattingUtils.removeDiacritics(it))
                    }
                },
                label = activity.string(R.string.verbose_symbol),
                error = model.symbols.reference.errorState.value?.toStringStamped(context),
                enabled = enabledSymbolFields == EnabledSymbolFields.ALL ||
                    enabledSymbolFields == EnabledSymbolFields.REFERENCE,
                action = if (form is PaymentForm.NOEHPSEPA) {
                    // Only NOEHPSEPA gets a Next keyboard action here; every other form passes
                    // null.
                    Next()
                } else {
                    null
                },
            )
        }
    }
}
