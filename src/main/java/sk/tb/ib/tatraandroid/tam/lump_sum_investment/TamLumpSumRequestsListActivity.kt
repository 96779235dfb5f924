package sk.tb.ib.tatraandroid.tam.lump_sum_investment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.attachments.UrlAttachmentDataProvider
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.tbds.common.cardBackground
import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.composables.AmountRow
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.composables.RowWithLabelValue
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.investment.types.LumpsumInvestListDetail
import strings.NativeReporter
import sk.tb.ib.tatraandroid.common.defaultAnimation

class TamLumpSumRequestsListActivity : BaseActivity() {
    override val isSecure: Boolean = true

    companion object {
        /**
         * Launches this screen with the given requests stored in the intent as one Serializable
         * extra. The `as Serializable` cast does not convert the list, so a runtime List that is
         * not Serializable throws ClassCastException here, before anything starts.
         */
        fun start(
            activity: Activity,
            openRequests: List<LumpsumInvestListDetail>,
        ) {
            // The default animation is put into the intent as an extra just before launch, so the
            // started screen gets it along with the request list.
            val animation = defaultAnimation
            val intent =
                Intent(activity, TamLumpSumRequestsListActivity::class.java).apply {
                    putExtra(
                        NativeReporter.get(64404),
                        openRequests as Serializable,
                    )
                }
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A saved state exists only when the activity is being recreated, for example after
        // rotation. Checking for it means the screen view is tracked once per real visit, not
        // again on each recreation.
        if (savedInstanceState == null) {
            analytics.trackScreen(NativeReporter.get(8071))
        }

        showContent {
            ListContent()
        }
    }

    override fun afterResume() {
    }

    @Composable
    private fun ListContent() {
        // A Box is used so the add button can be drawn over the bottom of the scrolling column.
        // This works together with the 80dp bottom padding of the list below, which lets the last
        // request scroll clear of the button.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                val title = stringResource(R.string.title_tam_lump_sum_requests_list)
                AppBar(
                    title = title,
                    onBackClick = {
                        finish()
                    },
                    actions =
                        listOf(
                            ToolbarAction(
                                bitmap = ImageBitmap.imageResource(id = R.drawable.ic_help_circle),
                                title = string(R.string.help),
                            ) {
                                WebActivity.startHelp(
                                    this@TamLumpSumRequestsListActivity,
                                    WebActivity.HelpType.TAM_REQUESTS_LIST,
                                )
                            },
                        ),
                )

                // The list is read from the intent extras on every composition of this content, so
                // it always shows what the activity was launched with. It never reflects later
                // changes.
                OpenRequestsList(getOpenRequests())
            }

            // Declared after the Column inside the Box, so it is drawn on top of the list. The
            // modifier order matters: the background is applied before the 16dp padding, so the
            // background also covers the padded margin around the button. Then it is pinned to the
            // bottom center.
            primaryButton(
                onClick = {
                    TamLumpSumInvestmentAmountActivity.start(this@TamLumpSumRequestsListActivity)
                    analytics.trackEvent(NativeReporter.get(26394))
                },
                text = stringResource(R.string.lump_sum_add_request),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .stateBackground(colorResource(R.color.bg), Color.Black)
                        .padding(16.dp)
                        .align(Alignment.BottomCenter),
            )
        }
    }

    @Composable
    private fun OpenRequestsList(openRequests: List<LumpsumInvestListDetail>) {
        // The 80dp bottom content padding leaves room for the overlaid button, so the last item
        // can still scroll into view above it. The spacing of 8dp applies between each lazy item,
        // including after the subtitle.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                // The first padding gives the card a 16dp outer margin. The card background is
                // then drawn, and the second padding insets the text 16dp inside the card.
                Text(
                    text = stringResource(R.string.lump_sum_request_list_subtitle),
                    color = TatraTheme.colors.textSecondary,
                    modifier =
                        Modifier
                            .padding(16.dp)
                            .cardBackground(backgroundColor = TatraTheme.colors.background)
                            .padding(16.dp),
                )
            }
            // Each request adds one item holding its rows, in list order. An empty list shows only
            // the subtitle card.
            items(openRequests) { detail ->
                OpenRequestItem(detail)
            }
        }
    }

    @Composable
    private fun OpenRequestItem(detail: LumpsumInvestListDetail) {
        // The value of this row is a link rather than plain text. Tapping it builds an attachment
        // bundle from a fixed filename string and the request's documentUrl, opens
        // AttachmentActivity with it, and then records an analytics event.
        RowWithLabelValue(
            labelId = R.string.lump_sum_request_item_document,
            textStyle = TatraTheme.typography.body,
            valueContent = {
                Text(
                    text = stringResource(R.string.lump_sum_request_item_document_view),
                    color = TatraTheme.colors.link,
                    modifier =
                        Modifier.clickable(onClick = {
                            val attachmentProvider =
                                UrlAttachmentDataProvider.createBundle(
                                    string(
                                        R.string.lump_sum_request_item_document_filename,
                                    ),
                                    NativeReporter.get(16295),
                                    detail.documentUrl,
                                    false,
                                )
                            AttachmentActivity.start(this@TamLumpSumRequestsListActivity, attachmentProvider)
                            analytics.trackEvent(NativeReporter.get(16297))
                        }),
                )
            },
        )
        RowWithLabelValue(
            labelId = R.string.lump_sum_request_item_investment_fund,
            valueContent = {
                Text(text = detail.fundName ?: NativeReporter.get(32978))
            },
        )
        RowWithLabelValue(
            labelId = R.string.lump_sum_request_item_amount,
            valueContent = {
                AmountRow(
                    value = detail.amount,
                    bold = false,
                )
            },
        )
        // The date row is the last row of an item, so its divider is turned off. The 8dp list
        // spacing is what separates it from the next request.
        RowWithLabelValue(
            labelId = R.string.lump_sum_request_item_date,
            showDivider = false,
            valueContent = {
                Text(text = FormattingUtils.formatDate(detail.created))
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun getOpenRequests(): List<LumpsumInvestListDetail> =
        intent.extras?.let { extras ->
            val key = NativeReporter.get(8069)
            // The typed getter is only available from API 33
            val openRequests =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed getter only checks that the value is Serializable. The element
                    // type is never verified, and the unchecked cast at the end of this function
                    // assumes the list holds LumpsumInvestListDetail.
                    extras.getSerializable(key, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getSerializable(key)
                }
            // This throws if the key is missing from the extras. If the intent has no extras at
            // all, the let yields null, and the non-null cast to List throws instead.
            openRequests!!
        } as List<LumpsumInvestListDetail>
}
