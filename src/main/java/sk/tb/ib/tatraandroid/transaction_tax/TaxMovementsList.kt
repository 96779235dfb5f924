package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.tbds.theme.regularTextStyle
import sk.tb.mobapp.account.types.TxnTaxFilterWrapper
import sk.tb.mobapp.account.types.TxnTaxMovementsResult

/**
 * The title over the movements' content; the summary's export action sets showFormatDialog, which
 * opens the format dialog beside the list.
 */
@Composable
internal fun TaxMovementsList(
    result: TxnTaxMovementsResult,
    title: String,
    activity: TransactionTaxActivity,
    filterWrapper: TxnTaxFilterWrapper,
    showFormatDialog: MutableState<Boolean>,
) {
    val searchText = activity.viewModel.searchText.observeAsValue()
    Column {
        Text(title, style = regularTextStyle, modifier = defaultModifier().padding(16.dp))
        TaxMovementsContentBody(result, searchText, activity, filterWrapper, showFormatDialog).Content()
    }
}
