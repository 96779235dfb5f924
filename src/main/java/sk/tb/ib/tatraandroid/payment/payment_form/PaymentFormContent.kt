/*
 * Composes the payment form body: a title row, the payer section, the receiver IBAN field, then
 * the BIC, SWIFT, date, currency, notification and submit sections. Each section is wrapped in
 * PaymentSection with a Boolean worked out from the current bicState and form flags. So a
 * maintainer changing when a section applies must edit these conditions, not the sections. Input
 * values come from the model and are passed down unchanged.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.fillModifier
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.tbds.composables.IbanVisualTransformation
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import sk.tb.ib.tatraandroid.tbds.composables.tertiaryButton
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.mobapp.payment.types.PaymentCalendarType

@Composable
fun PaymentFormContent(
    model: PaymentUiModel,
    manager: FocusManager,
    activity: PaymentActivity,
    form: PaymentForm,
    bicState: MutableState<BicLoading?>,
    context: Context,
    ibanState: State<Boolean>,
    scrollState: State<Boolean>,
    sectionState: MutableState<Boolean>,
    notificationState: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // The local names do not match the model properties they read; payer is used for account
    // checks, and addressee is handed to payerSection.
    val accountInput = model.payer
    val dateInput = model.addressee
    val ibanInput = model.accountNumber
    val store = activity.store
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.PAYMENT_TITLE),
            modifier = fillModifier
                .padding(16.dp)
                .weight(1f),
            style = headlineMediumBold
        )
        // The `!= true` test means a null parcelable or null flag still shows the templates
        // button; only a confirmed saving account hides it.
        if (accountInput.parcelable?.isSavingAccount != true) {
            tertiaryButton(
                text = stringResource(id = R.string.MANAGE_TEMPLATES),
                modifier = fillModifier
                    .padding(end = 8.dp),
            ) {
                activity.openTemplates(manager)
            }
        }
    }
    activity.payerSection(
        accountInput.parcelable,
        dateInput,
        ibanInput,
        model,
        store,
        manager
    )
    // The field stays enabled unless isSavingOrEdi is exactly true, so a missing parcelable leaves
    // it editable.
    TbdsTextField(
        value = ibanInput.text,
        onValueChange = IbanInputAction(model, activity),
        label = stringResource(id = R.string.RECEIVER_IBAN),
        enabled = accountInput.parcelable?.isSavingOrEdi != true,
        readOnly = false,
        singleLine = true,
        keyboardCapitalization = KeyboardCapitalization.Sentences,
        visualTransformation = IbanVisualTransformation(),
    )
    // Trace of bicState: with IBAN, the BIC, SWIFT, date, currency and notification flags are all
    // false and submit is true. With null, notification is true and submit false.
    activity.PaymentSection(form.isSepaCompatible && bicState.value != BicLoading.IBAN) {
        bicFieldSection(model, activity)
    }
    val swiftInput = model.swift.value
    activity.PaymentSection(form.isForeign && bicState.value != BicLoading.IBAN) {
        swiftSection(swiftInput, model, context, manager, activity)
    }
    // This date flag depends only on bicState, not on the form, so only IBAN turns it off.
    activity.PaymentSection(bicState.value != BicLoading.IBAN) {
        dateSection(activity, model, ibanState, manager, context, form)
    }
    // The calendar type starts as INSTANT and is handed to currencySection, which can change it.
    val calendarType = rememberMutableState(PaymentCalendarType.INSTANT)
    // Both IBAN and CURRENCY turn this flag off. For example, CURRENCY keeps the date flag true
    // but makes this one false.
    activity.PaymentSection(
        listOf(
            BicLoading.IBAN,
            BicLoading.CURRENCY
        ).contains(bicState.value).not()
    ) {
        currencySection(activity, scrollState, model, form, sectionState, calendarType, manager)
    }
    // The notification and submit flags are exact opposites: null gives notification true, and any
    // non-null bicState gives submit true.
    activity.PaymentSection(bicState.value == null) {
        notificationSection( model, activity, notificationState, scope, form,)
    }
    activity.PaymentSection(bicState.value != null) {
       submitSection( activity,)
    }
}
