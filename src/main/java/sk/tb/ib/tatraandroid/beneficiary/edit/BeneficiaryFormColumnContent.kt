/*
 * Lays out the beneficiary create/edit form inside a caller's Column: a header row with title and
 * reset button, then nickname, account number and beneficiary name fields, and a BIC field that
 * animates in only while the model reports a formatted account number. Every field reads its value
 * and error from the shared BeneficiaryUiModel. Account-number edits go through
 * InitViewTextChangedLambda, which also receives nameFlag, and BIC edits go through
 * InitViewUpperCaseLambda. The scope argument must be the enclosing Column's ColumnScope, because
 * the BIC field's AnimatedVisibility is called on it.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.composables.BoundTextField
import sk.tb.ib.tatraandroid.tbds.composables.IbanVisualTransformation
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import sk.tb.ib.tatraandroid.tbds.composables.tertiaryButton
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.mobapp.common.extensions.string

@Composable
fun BeneficiaryFormColumnContent(
    model: BeneficiaryUiModel,
    activity: BeneficiaryCreateEditActivity,
    context: Context,
    networkData: State<NetworkData<Boolean>?>,
    scope: ColumnScope,
    manager: FocusManager,
    nameFlag: MutableState<Boolean>
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) is the RowScope modifier, so the title takes all width the reset button
        // leaves, which keeps the button at the row's end; the Text is built inside let only to
        // receive that modifier chain.
        defaultModifier()
            .padding(all = 16.dp)
            .weight(1f)
            .let {
                Text(
                    text = activity.string(R.string.label_create_beneficiary),
                    modifier = it,
                    style = headlineMediumBold
                )
            }
        tertiaryButton(
            text = stringResource(R.string.label_reset),
            onClick = ResetFocusAction(manager, activity)
        )
    }
    // animateContentSize lets the nickname field grow or shrink smoothly, for example when an
    // error line appears under it.
    defaultModifier()
        .animateContentSize()
        .let {
            BoundTextField(
                input = model.nickname,
                modifier = it,
                label = activity.string(R.string.hint_nickname),
                readOnly = false,
                showMark = true,
                keyboardCapitalization = KeyboardCapitalization.Sentences
            )
        }
    // IbanVisualTransformation only changes how the number is displayed, so
    // model.accountNumber.text keeps the raw characters typed. An error message shows only while
    // errorState holds a non-null value.
    TbdsTextField(
        value = model.accountNumber.text,
        singleLine = true,
        error = model.accountNumber.errorState.value?.toStringStamped(context),
        label = stringResource(R.string.label_account_number_beneficiary),
        readOnly = false,
        keyboardCapitalization = KeyboardCapitalization.Characters,
        visualTransformation = IbanVisualTransformation(),
        onValueChange = InitViewTextChangedLambda(model, activity, nameFlag)
    )
    defaultModifier()
        .animateContentSize()
        .let {
            // networkData.value is read during composition, so the mandatory mark is recomputed
            // whenever that network state changes; before any data arrives the model receives
            // null.
            BoundTextField(
                input = model.beneficiaryName,
                modifier = it,
                label = activity.string(R.string.hint_beneficiary_name),
                readOnly = false,
                showMark = model.isNameMandatory(networkData.value),
                enabled = true,
                keyboardCapitalization = KeyboardCapitalization.Sentences
            )
        }
    // The bank input is read once per composition, so the text field and its trailing icon see the
    // same snapshot.
    val swiftInput = (model.bankInput.value)
    // The ColumnScope overload of AnimatedVisibility expands and fades the field in vertically and
    // shrinks it out, rather than making it appear or vanish abruptly.
    scope.AnimatedVisibility(
        visible = model.isAccountNumberFormatted
    ) {
        TbdsTextField(
            modifier = defaultModifier(),
            value = swiftInput.iban,
            onValueChange = InitViewUpperCaseLambda(model),
            singleLine = true,
            label = stringResource(R.string.bic_hint),
            error = model.bankInput.error.value?.toStringStamped(context),
            keyboardCapitalization = KeyboardCapitalization.Characters,
            trailingIcon = {
                InitViewSwiftIconContent(manager, activity, swiftInput).Content()
            },
        )
    }
}
