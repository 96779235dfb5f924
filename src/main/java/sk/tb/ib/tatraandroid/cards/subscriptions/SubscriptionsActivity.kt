/*
 * Shows a recurring-payments screen with two tabs, one for subscriptions and one for saved cards,
 * backed by a view model that gets the subscriptions repository and the id taken from the
 * launching intent. The view model's selected-tab flow decides which tab is composed, and tab
 * clicks write back into that same flow. Each tab observes its own state, copies its loading flag
 * into a swipe-refresh indicator, and hands error, retry and content drawing to
 * LayoutStateHandler. Loaded content is an info banner followed by either a card list or an empty
 * state.
 */
package sk.tb.ib.tatraandroid.cards.subscriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isNotLoaded
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.LayoutStateHandler
import sk.tb.ib.tatraandroid.tbds.composables.LazyCardColumn
import sk.tb.ib.tatraandroid.tbds.composables.TabLayout
import sk.tb.ib.tatraandroid.tbds.composables.TatraSwipeRefresh
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

class SubscriptionsActivity : BaseActivity() {
    override val isSecure: Boolean = true

    companion object {
        /**
         * Returned by getSubscriptionId only when the intent has no extras bundle at all.
         */
        private const val NO_ID = -1L

        /**
         * Builds an explicit intent carrying the id and the default transition animation, then
         * launches this screen from the given activity.
         */
        fun start(activity: Activity, subscriptionId: Long) {
            val transition = defaultAnimation
            val intent = Intent(activity, SubscriptionsActivity::class.java)
            intent.putExtra(E.a(15516), subscriptionId)
            intent.putAnimationExtra(transition)
            activity.startActivity(intent)
        }
    }

    /**
     * If extras exist but lack the key, getLong returns 0 rather than NO_ID, so the result is 0 in
     * that case and -1 only when extras are null.
     */
    private fun getSubscriptionId(): Long {
        return intent.extras?.getLong(E.a(12707)) ?: NO_ID
    }

    /**
     * The factory takes the subscriptions repository from its argument and reads the id from the
     * intent, so the id is only read when the delegate runs this lambda.
     */
    private val viewModel by ViewModelDelegate(SubscriptionsViewModel::class) {
        SubscriptionsViewModel(it.repositories().subscriptionsRepository(), getSubscriptionId())
    }

    override fun afterResume() {
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, so the screen view is tracked
        // once per fresh start and not again after recreation.
        if (savedInstanceState == null) analytics.trackScreen(E.a(12713))

        showContent {
            drawSubscriptionsContent()
        }
    }

    @Composable
    private fun drawSubscriptionsContent() {
        // Both the TabLayout index and the when below read this one collected value, so a tab
        // click recomposes the header and the body together.
        val selectedTab by viewModel.selectedTab.collectAsState()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolBar(
                title = stringResource(R.string.recurring_payments),
                onBack = { finish() }
            )

            TabLayout(
                items = listOf(
                    stringResource(R.string.tab_subscriptions),
                    stringResource(R.string.tab_saved_cards)
                ),
                selectedTab = selectedTab.ordinal,
                onTabSelected = { index ->
                    val selectedTabConst = SubscriptionsViewModel.SubscriptionsTab.fromOrdinal(index)
                    viewModel.selectedTab.value = selectedTabConst
                    analytics.trackTabSelection(selectedTabConst.label)
                }
            )

            // Only the chosen tab is in composition, so leaving a tab drops its local refresh flag
            // and effect.
            when (selectedTab) {
                SubscriptionsViewModel.SubscriptionsTab.SUBSCRIPTIONS -> drawSubscriptionsTab()

                SubscriptionsViewModel.SubscriptionsTab.SAVED_CARDS -> drawSavedCardsTab()
            }
        }
    }

    @Composable
    private fun drawSubscriptionsTab() {
        // Local flag that drives the pull-to-refresh spinner, kept in step with the observed state
        // by the effect below.
        var subscriptionsRefreshState by rememberMutableState(false)
        val subscriptions = viewModel.subscriptions.observeAsValue()

        // Keyed on the observed value, so it reruns on every change and the spinner follows each
        // loading transition.
        LaunchedEffect(subscriptions) {
            subscriptionsRefreshState = subscriptions.isLoading
        }

        // Retry calls loadSubscriptions, while a pull gesture calls reloadSubscriptions; the
        // content lambda receives the loaded data under the same name.
        LayoutStateHandler(
            state = subscriptions,
            onRetryClick = { viewModel.loadSubscriptions() },
            onContentDraw = { subscriptions ->
                TatraSwipeRefresh(
                    refreshing = subscriptionsRefreshState,
                    modifier = Modifier.fillMaxSize(),
                    onRefresh = { viewModel.reloadSubscriptions() }
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        drawInfoText(subscriptions.infoText)
                        drawPaymentsList(subscriptions.paymentInfos)
                    }
                }
            }
        )
    }

    @Composable
    private fun drawSavedCardsTab() {
        var savedCardsRefreshState by rememberMutableState(false)
        val savedCards = viewModel.savedCards.observeAsValue()

        // The effect runs again each time the tab re-enters composition, and the isNotLoaded check
        // keeps those reruns from fetching again once data is present.
        LaunchedEffect(savedCards) {
            // Saved cards are fetched lazily, the first time this tab is shown
            if (isNotLoaded(savedCards)) viewModel.loadSavedCards()
            savedCardsRefreshState = savedCards.isLoading
        }

        LayoutStateHandler(
            state = savedCards,
            onRetryClick = { viewModel.loadSavedCards() },
            onContentDraw = { savedCards ->
                TatraSwipeRefresh(
                    refreshing = savedCardsRefreshState,
                    modifier = Modifier.fillMaxSize(),
                    onRefresh = { viewModel.reloadSavedCards() }
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        drawInfoText(savedCards.infoText)
                        drawPaymentsList(savedCards.paymentInfos)
                    }
                }
            }
        )
    }

    @Composable
    private fun drawInfoText(infoText: String) {
        // Full-width banner on the card background with 16dp padding, a 20dp icon and 8dp between
        // icon and text; the icon has no content description.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = TatraTheme.colors.cardBackground)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Text(
                text = infoText,
                style = bodyMediumMuted,
            )
        }
    }

    @Composable
    private fun drawPaymentsList(paymentsList: List<PaymentInfo>) {
        // An empty list shows EmptyState filling the area inside its own vertical scroll container
        // instead of the card list.
        if (paymentsList.isEmpty()) {
            EmptyState(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            )
        } else {
            // Non-empty lists are drawn as cards, one per PaymentInfo, in list order.
            LazyCardColumn(
                items = paymentsList,
                modifier = Modifier.fillMaxSize(),
                onClick = {},
                itemContent = { paymentInfo ->

                }
            )
        }
    }
}
