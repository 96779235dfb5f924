package sk.tb.ib.tatraandroid.loans

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCell
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellContent
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellTrailing
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.loan.types.LoanListItem
import sk.tb.mobapp.loan.types.LoanTrackingItem
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The client's loans, their tracked applications and the processed request, filtered by the search
 * query; a loan opens its detail, the other rows and the new request run the server's action.
 */
class LoanListActivity : BaseActivity() {
    private val viewModel by ViewModelDelegate(LoanListViewModel::class) {
        LoanListViewModel(it.api(), it.appDataStore())
    }

    override val isSecure = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent { ListContent() }
        viewModel.processSelectorAction.observeData(this) { runAction(it) }
        viewModel.offerDetail.observeData(this) { runAction(it) }
    }

    override fun afterResume() {}

    private fun runAction(data: NetworkData<*>?) {
        showProgressFor(data)
        when (data) {
            is NetworkData.Value -> performAction(data.value as sk.tb.mobapp.types.forms.actions.Action)
            is NetworkData.Failure -> showErrorFragment(data.error)
            else -> Unit
        }
    }

    @Composable
    private fun ListContent() {
        val loans = viewModel.loans.observeAsState()
        val query = rememberSaveable { mutableStateOf(viewModel.searchQuery.value) }
        Column {
            ToolBar(stringResource(R.string.loan_list_title), { finish() })
            TextField(
                value = query.value.orEmpty(),
                onValueChange = { query.value = it; viewModel.searchQuery.value = FormattingUtils.normalizeForSearch(it) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = { Text(stringResource(R.string.loan_list_search)) }
            )
            Button(
                onClick = { viewModel.loadProcessSelectorAction() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) {
                Text(stringResource(R.string.loan_list_new_request))
            }
            NetworkDataLoader(data = loans.value, onRetry = { store.refreshLoansList() }) {
                LoanRows(it as LoanData)
            }
        }
    }

    @Composable
    private fun LoanRows(data: LoanData) {
        LazyColumn {
            data.processedRequest?.let { request ->
                item {
                    ListCell(
                        content = ListCellContent.Subtitle2Caption(request.typeOfRequest.orEmpty(), request.consultationState.orEmpty()),
                        trailing = ListCellTrailing.RightIcon(),
                        onClick = { viewModel.loadOfferDetail(request.consultationState) }
                    )
                }
            }
            items(data.firstList.filterIsInstance<LoanTrackingItem>()) { item ->
                ListCell(
                    content = ListCellContent.Subtitle2Caption(item.typeName.orEmpty(), item.statusName.orEmpty()),
                    trailing = ListCellTrailing.RightIcon(),
                    onClick = { viewModel.loadShowTrackingDetail(item.consultationId) }
                )
            }
            items(data.secondList.filterIsInstance<LoanListItem>()) { loan ->
                ListCell(
                    content = ListCellContent.Subtitle2CaptionAmountValue(
                        loan.name.orEmpty(), loan.typeName.orEmpty(), loan.amount?.value, loan.amount?.currency
                    ),
                    trailing = ListCellTrailing.RightIcon(),
                    onClick = { LoanDetailActivity.start(this@LoanListActivity, loan.id.toInt()) }
                )
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, LoanListActivity::class.java)
            intent.putAnimationExtra(defaultAnimation)
            activity.startActivity(intent)
        }
    }
}
