/*
 * Shows a dashboard widget that lists account balances and lets the user pick one to open the
 * parent-section flow. The view starts in a loading state. setData switches it to the data state
 * and renders Compose content into the ComposeView of the inflated layout. parentSectionContent
 * picks a layout from the list size and draws each card with parentSectionItem. A card click
 * passes that card's account id to startWizardInstructions, which hands off to the hosting
 * activity.
 */
package sk.tb.ib.tatraandroid.view.dashboard.parentSection

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.databinding.ObservableField
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.collectState
import sk.tb.ib.tatraandroid.parent_section.ParentSectionDashboardActivity
import sk.tb.ib.tatraandroid.parent_section.startParentSectionWizard
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.composables.AmountRow
import sk.tb.ib.tatraandroid.tbds.composables.LazyCardRow
import sk.tb.ib.tatraandroid.tbds.composables.TatraCard
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.slatePalette
import sk.tb.ib.tatraandroid.view.dashboard.AbstractDashboardView
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.types.common.movements.TBAccountId

class DashboardParentView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0
) : AbstractDashboardView<List<AccountBalance>>(context, attrs, defStyleAttr) {

    /**
     * Each view instance gets its own ObservableField, seeded with the default widget action.
     */
    override val widgetAction: ObservableField<AbstractDashboardView.WidgetAction> =
        ObservableField(AbstractDashboardView.WidgetAction.createDefault())

    /**
     * Both empty resources stay 0 and can only be changed from inside this class. An empty list is
     * shown by the EmptyState composable in parentSectionContent instead.
     */
    override var emptyImageResource: Int = 0
        private set

    override var emptyTextResource: Int = 0
        private set

    override val titleStringRes: Int = 2131952792

    /**
     * The content layout is set first, then the view shows its loading state until setData
     * arrives. Whole-widget clicks are turned off, so taps reach only the cards' own onClick
     * handlers.
     */
    init {
        setContent(2131558984)
        setStateAndShowContent(AbstractDashboardView.DashboardViewState.LOADING)
        setContentClickable(false)
    }

    /**
     * Every call replaces the composition with one built from the new list.
     * DisposeOnViewTreeLifecycleDestroyed keeps the composition across window detach and disposes
     * it only when the view tree's lifecycle owner is destroyed.
     */
    override fun setData(value: List<AccountBalance>) {
        setStateAndShowContent(AbstractDashboardView.DashboardViewState.DATA)
        val view = findViewById<ComposeView>(R.id.composeView)
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            sk.tb.ib.tatraandroid.tbds.theme.TatraTheme {
                parentSectionContent(parentSectionList = value) }
        }

    }

    @Composable
    private fun parentSectionContent(parentSectionList: List<AccountBalance>) {
        // Three cases: an empty list shows a message, one account gets a full-width card, and two
        // or more go into a horizontal lazy row. For example, three balances give three cards,
        // each 220 dp wide, that scroll sideways.
        when {
            parentSectionList.isEmpty() -> {
                EmptyState(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                    message = stringResource(id = 2131952772),
                )
            }
            parentSectionList.size == 1 -> {
                TatraCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    onClick = { startWizardInstructions(parentSectionList.first().accountId) },
                    content = {
                        parentSectionItem(parentSectionItem = parentSectionList.first())
                    },
                )
            }
            else -> {
                LazyCardRow(
                    items = parentSectionList,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    onClick = { startWizardInstructions(it.accountId) },
                    content = { item ->
                        parentSectionItem(
                            parentSectionItem = item,
                            modifier = Modifier.width(220.dp),
                        )
                    }
                )
            }
        }
    }

    /**
     * Draws one card body. The top row holds the name and an optional balance, then comes a
     * divider, then an icon with a caption of up to two lines.
     */
    @Composable
    private fun parentSectionItem(modifier: Modifier = Modifier,
                                  parentSectionItem: AccountBalance,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // accountName must be non-null, because !! throws otherwise. weight(1f) gives the
                // name the width the balance leaves free, so a long name is cut to one ellipsized
                // line while the amount keeps its full width.
                androidx.compose.material.Text(
                    text = parentSectionItem.accountName!!,
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TatraTheme.typography.title,
                )
                // When the balance is null, the row shows only the name.
                if(parentSectionItem.acctBalance != null) {
                    AmountRow(value = parentSectionItem.acctBalance!!, bold = false)
                }
            }
            Divider(
                color = resolveColor(slatePalette),
                thickness = 1.dp,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = 2131230943),
                    contentDescription = strings.E.a(56204)
                )
                androidx.compose.material.Text(
                    text = stringResource(2131952791),
                    color = TatraTheme.colors.textSecondary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = TatraTheme.typography.caption,
                )
            }
        }
    }

    /**
     * The view's context must be a BaseActivity, or the cast throws ClassCastException. The lambda
     * passed to startParentSectionWizard launches ParentSectionDashboardActivity with the value
     * the helper supplies as it and the chosen account id.
     */
    private fun startWizardInstructions(accountId: TBAccountId) {
        (context as BaseActivity).startParentSectionWizard { ParentSectionDashboardActivity.launch(it, accountId) }
    }
}
