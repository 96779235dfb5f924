package sk.tb.ib.tatraandroid.dds

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.DdsDetailActivity
import sk.tb.ib.tatraandroid.common.getDefaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.formatDay
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.livedata.asNetworkData
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.composables.TatraSwipeRefresh
import sk.tb.ib.tatraandroid.tbds.composables.AmountRow
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.RowWithLabelValue
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumSemiBold
import sk.tb.ib.tatraandroid.tbds.theme.labelLargeBold
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.dds.types.DdsContract
import sk.tb.mobapp.dds.types.DdsContractList

import strings.NativeReporter

class DdsListActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            val transitionAnimation = getDefaultAnimation()
            val intent = Intent(activity, DdsListActivity::class.java)
            intent.putAnimationExtra(transitionAnimation)
            activity.startActivity(intent)
        }
    }

    private val secure = true
    override val isSecure get() = secure

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Track the screen only on first creation, so a recreation after a configuration change is
        // not counted as a new view.
        if (savedInstanceState == null) {
            analytics.trackScreen(NativeReporter.decode(70119))
        }

        showContent {
            this.showDdsListScreen()
        }

        loadContractsIfMissing()
    }


    override fun afterResume() {
    }

    private fun loadContractsIfMissing() {
        // Load only when the store has no contract value yet, so a reopened or recreated screen
        // reuses the data already held; pull-to-refresh and retry always reload.
        if (store.ddsContracts().data.value == null) {
            store.loadDdsContracts()
        }
    }

    @Composable
    private fun showDdsListScreen() {
        val networkData by store.ddsContracts().data.asNetworkData().observeAsState()
        var refreshing by rememberMutableState(false)
        // Keyed on networkData, so the refresh indicator is recalculated on every emission and
        // turns off once loading finishes.
        LaunchedEffect(networkData) {
            refreshing = networkData.isLoading()
        }
        Column(modifier = Modifier) {
            AppBar(
                title = stringResource(R.string.dds_list_title),
                { finish() },
            )
            // Pull-to-refresh and the retry action trigger the same store reload.
            TatraSwipeRefresh(refreshing, onRefresh = { store.loadDdsContracts() }) {
                NetworkDataLoader(
                    data = networkData,
                    onRetry = { store.loadDdsContracts() }
                ) {
                    showDdsContractList((it as DdsContractList).contractList)
                }
            }
        }
    }

    @Composable
    private fun showDdsContractList(contractList: List<DdsContract>) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With spacedBy(8.dp), this empty leading item adds an 8dp gap above the first card.
            item { }
            items(contractList) { itemData ->
                showContractListCell(itemData) {
                    // Only the contract id is passed to the detail screen.
                    DdsDetailActivity.start(this@DdsListActivity, itemData.contractId)
                }

            }
        }
    }

    @Composable
    private fun showContractListCell(
        item: DdsContract,
        onClick: () -> Unit,
    ) {
        // Padding comes before background and clickable, so the card is inset 16dp on each side
        // and taps register only on the card, not on the margin.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(
                    color = TatraTheme.colors.cardBackground,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(
                    onClick = { onClick() }
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(weight = 1f),
                    text = string(R.string.dds_contract_id_format) + NativeReporter.decode(70114) + item.contractId,
                    style = labelLargeBold,
                )
                Image(
                    bitmap = ImageBitmap.imageResource(id = R.drawable.ic_chevron_right),
                    contentDescription = NativeReporter.decode(70115),
                )
            }
            // Indented by 16dp so the divider starts in line with the card's text.
            Divider(
                modifier = Modifier
                    .background(TatraTheme.colors.cardBackground),
                color = colorResource(id = R.color.divider),
                startIndent = 16.dp,
            )
            // Top 16dp and bottom 8dp here, plus top 8dp and bottom 16dp on the next row, give
            // 16dp above, between and below the two date rows.
            RowWithLabelValue(
                labelId = R.string.dds_contract_start_date_format,
                padding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 8.dp,
                ),
                showDivider = false,
            ) {
                Text(
                    text = item.contractDate.formatDay(),
                    style = bodyMediumSemiBold,
                )
            }
            // showDivider stays at its default here, unlike the rows above and below.
            RowWithLabelValue(
                labelId = R.string.dds_contract_valid_date_format,
                padding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp,
                    bottom = 16.dp,
                ),
            ) {
                // validDate may be null; a fixed placeholder text is shown instead.
                Text(
                    text = item.validDate?.formatDay() ?: NativeReporter.decode(32960),
                    style = bodyMediumSemiBold,
                )
            }
            RowWithLabelValue(
                labelId = R.string.dds_contract_total_amount,
                showDivider = false,
            ) {
                // The total is shown without a plus or minus sign.
                AmountRow(
                    value = item.totalAmount,
                    label = item.totalAmountCurrency,
                    showSign = false,
                )
            }
        }
    }
}
