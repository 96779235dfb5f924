/*
 * Renders the reward-program detail for one loan with Jetpack Compose. The activity reads a loan
 * id and an optional analytics product from its intent, builds a view model from the loan and
 * campaign services, and shows a network loader. Once a LoanBenefitDetail arrives, the loader lays
 * out a header, an optional future-period banner and a tabbed summary. The summary switches
 * between the current program, with its rows and conditions, and a history list. A contact section
 * at the bottom sends a request to the view model, and bindViewModel observes the result. The
 * top-level internal composables draw the shared pieces: condition lists, label/value rows, info
 * text and a thick spacer divider. getProgramIconRes maps a program type to its icon.
 */
package sk.tb.ib.tatraandroid.loans.reward_program

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Pair
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.attachments.UrlAttachmentDataProvider
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeActions
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.gradientBackground
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.common.stringResourceAnnotated
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.TabLayout
import androidx.compose.runtime.mutableStateOf
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.displayMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmall
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.loan.types.LoanBenefitDetail
import sk.tb.mobapp.loan.types.LoanBenefitDetailBanner
import sk.tb.mobapp.loan.types.LoanBenefitHeader
import sk.tb.mobapp.loan.types.LoanBenefitProgram
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.types.forms.FormattedText
import strings.E
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import sk.tb.ib.tatraandroid.tbds.composables.ExpandableLayout
import sk.tb.mobapp.loan.types.LoanBenefitConditions
import sk.tb.mobapp.loan.types.LoanBenefitProgramType
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Screen for one loan's benefit detail; nothing can render until the view model has loaded a
 * LoanBenefitDetail.
 */
class LoanRewardProgramActivity : BaseActivity() {
    companion object {
        /**
         * Builds an explicit intent carrying the loan id, the nullable analytics product and the
         * default animation extra, then starts it from the caller's context.
         */
        fun start(context: Context, loanId: LoanId, analyticsProduct: String?) {
            val animation = defaultAnimation
            val intent = Intent(context, LoanRewardProgramActivity::class.java)
            intent.putExtra(E.a(14718), loanId)
            intent.putExtra(E.a(14719), analyticsProduct)
            intent.putAnimationExtra(animation)
            context.startActivity(intent)
        }
    }

    override val isSecure = true

    /**
     * Lazy, so the intent is read only when something first needs the id, normally the view model
     * factory below.
     */
    private val loanId: LoanId by lazy {
        val key = E.a(8294)
        // The typed getter is only available from API 33.
        val value =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(key, LoanId::class.java)
            } else {
                intent.getSerializableExtra(key) as? LoanId
            }
        // A missing extra, or one that is not a LoanId, ends in a NullPointerException here, so
        // every launch must supply a LoanId under this key.
        value!!
    }
    /**
     * Optional: null when the extra is absent or is not a String. It is passed on to analytics and
     * to every screen this one opens.
     */
    private val analyticsProduct: String? by lazy {
        val key = E.a(3337)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, String::class.java)
        } else {
            intent.getSerializableExtra(key) as? String
        }
    }

    /**
     * The factory receives the Singletons graph and gives the view model its loan service, its
     * campaign service and the lazily read loanId.
     */
    private val viewModelDelegate =
        ViewModelDelegate(LoanRewardProgramViewModel::class) { singletons: Singletons ->
            LoanRewardProgramViewModel(singletons.api.getLoanService(), singletons.api.getCampaignService(), loanId)
        }
    private val viewModel: LoanRewardProgramViewModel by viewModelDelegate

    /**
     * The analytics event fires only when savedInstanceState is null, so recreating the activity,
     * for example on rotation, does not log it a second time.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            analytics.trackEvent(E.a(9302), mapOf(E.a(9301) to analyticsProduct))
        }

        // Binding runs before showContent, so the action observer is registered before any UI can
        // call loadContactAction.
        bindViewModel()
        showContent {
            Content()
        }
    }

    /**
     * Resume needs no extra work in this screen.
     */
    override fun afterResume() = Unit

    private fun bindViewModel() {
        // Handles whatever the view model posts to contactActionLiveData, including the result of
        // a tap on the contact link below.
        observeActions(this, viewModel.contactActionLiveData)
    }

    @Composable
    private fun ContactUsContent() {
        LoanWidgetDivider()
        // Drawn under every tab, after a thick LoanWidgetDivider that separates it from the
        // section above.
        Column(modifier = Modifier.fillMaxWidth().primaryBackground()) {
            Text(
                text = stringResource(R.string.loan_reward_program_contact_title),
                modifier = Modifier.padding(16.dp),
                style = headlineMediumBold,
            )
            Divider(modifier = Modifier.padding(start = 16.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
            ) {
                Image(painter = painterResource(R.drawable.img_contact_us_chat), contentDescription = E.a(9283))
                Column(modifier = Modifier.fillMaxWidth().padding(start = 8.dp)) {
                    Text(
                        text = stringResource(R.string.loan_reward_program_contact_heading),
                        modifier = Modifier.padding(start = 8.dp),
                        style = headlineSmallBold,
                    )

                    Text(
                        text = stringResource(R.string.loan_reward_program_contact_description),
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                        style = bodyMedium,
                    )
                    Text(
                        text = stringResource(R.string.loan_reward_program_contact_action),
                        modifier = Modifier.clickable { viewModel.loadContactAction() }.padding(8.dp),
                        color = strongBluePalette.resolveColor(),
                        style = labelMediumMuted,
                    )
                }
            }
        }
    }

    @Composable
    private fun Content() {
        Column {
            AppBar(stringResource(R.string.loan_reward_program_title), onBackClick = { finish() })
            // The loader shows progress while the data loads and calls loadBenefitDetail on retry.
            // Its lambda casts the value to LoanBenefitDetail, so any other value type would throw
            // a ClassCastException.
            NetworkDataLoader(
                showLoading = true,
                data = viewModel.benefitDetailLiveData.observeAsValue(),
                onRetry = { viewModel.loadBenefitDetail() },
            ) { value ->
                val data = value as LoanBenefitDetail
                // A single scroll container holds the header, the banner and the whole summary,
                // including the contact section.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                ) {
                    Header(data.headerData, data.urlLinkBenefitProgram)

                    // Exactly one separator sits between the header and the summary: the banner
                    // when detailBanner is present, otherwise the plain thick divider.
                    data.detailBanner?.let { FuturePeriodBanner(it) } ?: LoanWidgetDivider()
                    SummaryContent(data)
                }
            }
        }
    }

    @Composable
    private fun FuturePeriodBanner(banner: LoanBenefitDetailBanner) {
        // A raised card whose whole padded row is tappable, because clickable is applied before
        // padding.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
            shape = RoundedCornerShape(6.dp),
            elevation = 10.dp,
        ) {
            Row(
                modifier =
                    Modifier.primaryBackground().clickable {
                        // Opens the period screen for the future program with the flag set to
                        // true; history rows open the same screen with false.
                        LoanRewardProgramPeriodActivity.start(this@LoanRewardProgramActivity, banner.futureProgram, true, analyticsProduct)
                    }.padding(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painter = painterResource(R.drawable.ic_check_circle), contentDescription = E.a(8815))
                Text(
                    text = banner.bannerTextFormatted.formattedTextToAnnotatedString(),
                    modifier = Modifier.padding(start = 20.dp),
                    style = bodyLarge,
                )
            }
        }
    }

    @Composable
    private fun Header(
        header: LoanBenefitHeader,
        url: String,
    ) {
        // A vertical gradient from white to the header background colour, with all children
        // centred horizontally.
        Column(
            modifier =
                Modifier.fillMaxWidth().gradientBackground(
                    Color.White,
                    colorResource(R.color.loan_reward_program_header_background),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Box stacks the percentage row on top of the 90dp program icon, both centred.
            Box(modifier = Modifier.padding(top = 32.dp), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(getProgramIconRes(header.type)),
                    contentDescription = E.a(9288),
                    modifier = Modifier.size(90.dp),
                )
                // Bottom alignment lines up the smaller suffix text with the base of the large
                // percentage value.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(text = header.percentageValue, style = displayMediumBold)
                    Text(text = E.a(9290), style = headlineSmall)
                }
            }
            Text(
                text = header.titleFormatted.formattedTextToAnnotatedString(),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = headlineMediumBold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = header.descriptionFormatted.formattedTextToAnnotatedString(),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp),
                style = bodyLarge,
                textAlign = TextAlign.Center,
            )
            // The link opens AttachmentActivity with a bundle built from the localized title, a
            // tag string, an analytics map holding the product, and the program URL taken from the
            // detail data.
            Text(
                text = stringResourceAnnotated(R.string.loan_reward_program_more_information),
                modifier =
                    Modifier.clickable {
                        AttachmentActivity.start(
                            this@LoanRewardProgramActivity,
                            UrlAttachmentDataProvider.createBundle(
                                this@LoanRewardProgramActivity.string(R.string.loan_reward_program_url_title),
                                E.a(36144),
                                hashMapOf(E.a(36143) to analyticsProduct),
                                url,
                            ),
                        )
                    }.padding(16.dp),
                color = strongBluePalette.resolveColor(),
                style = labelMediumMuted,
            )
        }
    }

    @Composable
    private fun HistoryContent(
        historyPrograms: List<LoanBenefitProgram>,
        historyInfoText: FormattedText,
    ) {
        Column(modifier = Modifier.fillMaxWidth().primaryBackground()) {
            // Rows keep the list's order. An empty list still shows the info text.
            historyPrograms.forEach { item ->
                HistoryItem(item)
            }

            LoanInfoText(historyInfoText)
        }
    }

    @Composable
    private fun HistoryItem(historyProgram: LoanBenefitProgram) {
        Row(
            modifier =
                Modifier.clickable {
                    // Each history row opens the period screen for its own program, with the flag
                    // set to false.
                    LoanRewardProgramPeriodActivity.start(this@LoanRewardProgramActivity, historyProgram, false, analyticsProduct)
                }.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(text = historyProgram.date, style = bodyMedium)
                // programType is forced non-null, so every history program must carry one or
                // composition throws.
                Text(text = historyProgram.programType!!, modifier = Modifier.padding(top = 4.dp), style = bodyMediumMuted)
            }
            // The simple arrow is rotated 90 degrees to serve as a row chevron.
            Image(painter = painterResource(R.drawable.ic_arrow_simple), contentDescription = E.a(9296), modifier = Modifier.rotate(90f))
        }
        // Unlike LoanCurrentProgramItem, a divider follows every history row, the last one
        // included.
        Divider(modifier = Modifier.padding(start = 16.dp))
    }

    /**
     * Pairs each label resource with its value and drops the pairs whose value is null. Example:
     * with interestRate null, three rows remain (program, date, payment amount), in that order.
     */
    private fun buildSummaryRows(currentProgram: LoanBenefitProgram): List<Pair<Int, String>> =
        listOf(
            R.string.loan_reward_program_program to currentProgram.programType,
            R.string.loan_reward_program_date_from_to to currentProgram.date,
            R.string.loan_reward_program_interest_rate to currentProgram.interestRate,
            R.string.loan_reward_program_payment_amount to currentProgram.paymentAmount,
        ).mapNotNull { (label, value) -> value?.let { label to it } }

    @Composable
    private fun SummaryContent(data: LoanBenefitDetail) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .primaryBackground(),
        ) {
            // true selects the Current tab (index 0) and false selects History. The TabLayout
            // callback sets it to true only for tab 0, so any other position means History.
            val isUpToDate = rememberMutableState(true)

            Text(
                text = stringResourceAnnotated(R.string.loan_reward_program_up_to_date_title),
                modifier = Modifier.padding(16.dp),
                style = headlineMediumBold,
            )
            Divider(modifier = Modifier.padding(start = 16.dp))

            TabLayout(
                items =
                    listOf(
                        stringResource(R.string.loan_reward_program_tab_current),
                        stringResource(R.string.loan_reward_program_tab_history),
                    ),
                selectedTab = if (isUpToDate.value) 0 else 1,
            ) { tabPosition ->
                isUpToDate.value = tabPosition == 0
            }

            if (isUpToDate.value) {
                // Current tab: summary rows with the program's info text as footer, followed by
                // the fulfilment conditions.
                LoanCurrentProgram(buildSummaryRows(data.actualProgram), data.actualProgram.infoText)
                LoanConditionsContent(data.actualProgram)
            } else {
                HistoryContent(data.historyPrograms, data.historyInfoText)
            }

            // The contact section follows whichever tab is shown.
            ContactUsContent()
        }
    }
}

/**
 * Shows a heading, a description and one expandable item per top-level fulfilment condition, then
 * the program's optional conditions text.
 */
@Composable
internal fun LoanConditionsContent(program: LoanBenefitProgram) {
    LoanWidgetDivider()
    Column(
        modifier = Modifier.fillMaxWidth().primaryBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.loan_benefit_program_benefit),
            modifier = Modifier.padding(16.dp),
            style = headlineMediumBold,
        )
        Divider(modifier = Modifier.padding(start = 16.dp))
        Text(
            stringResourceAnnotated(R.string.loan_benefit_program_fulfilled_description),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = labelMediumMuted,
        )
        // Every item starts expanded except the last. Example: with three conditions, indices 0
        // and 1 open and index 2 starts collapsed. A null isFulfilled counts as not fulfilled.
        program.fulfillment.conditionsList.forEachIndexed { index, conditions ->
            LoanConditionsItem(
                text = conditions.valueFormatted,
                fulfilled = conditions.isFulfilled == true,
                conditionList = conditions.conditionsList,
                expanded = index != program.fulfillment.conditionsList.lastIndex,
            )
        }
        // The conditions text appears only when the program has one.
        program.conditionsText?.let { LoanInfoText(it) }
    }
}

/**
 * The header shows a 40dp green or red circle, depending on fulfilled, next to the text. The body
 * lists the sub-conditions.
 */
@Composable
internal fun LoanConditionsItem(
    text: FormattedText,
    fulfilled: Boolean,
    conditionList: List<LoanBenefitConditions>,
    expanded: Boolean,
) {
    // The expansion state is created here from the expanded argument. Sub-items get a divider
    // between them but not after the last one, and a null isFulfilled there also counts as
    // unfulfilled.
    ExpandableLayout(
        state = mutableStateOf(expanded),
        header = {
            Image(
                painter = painterResource(if (fulfilled) R.drawable.ic_check_circle_filled_green_24dp else R.drawable.ic_check_circle_filled_red_24dp),
                contentDescription = E.a(44429),
                modifier = Modifier.size(40.dp),
            )
            Text(
                formattedTextToAnnotatedString(text),
                modifier = Modifier.padding(start = 16.dp),
                style = headlineSmallBold,
            )
        },
        content = {
            conditionList.forEachIndexed { index, condition ->
                LoanConditionsSubItem(
                    text = condition.valueFormatted,
                    fulfilled = condition.isFulfilled == true,
                    showDivider = index != conditionList.lastIndex,
                )
            }
        },
    )
}

/**
 * One sub-condition row on the plain background colour, with a small green or red icon chosen by
 * fulfilled.
 */
@Composable
internal fun LoanConditionsSubItem(
    text: FormattedText,
    fulfilled: Boolean,
    showDivider: Boolean,
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.backgroundColor)).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(if (fulfilled) R.drawable.ic_check_circle_filled_green_small else R.drawable.ic_check_circle_filled_red_small),
                contentDescription = E.a(50176),
            )
            Text(
                formattedTextToAnnotatedString(text),
                modifier = Modifier.padding(start = 16.dp),
                style = labelMediumMuted,
            )
        }
        // Callers pass false for the last row, so no divider hangs below a group.
        if (showDivider) {
            Divider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * Renders label/value pairs whose labels are string resource ids resolved here, so callers pass
 * ids rather than text.
 */
@Composable
internal fun LoanCurrentProgram(
    programs: List<Pair<Int, String>>,
    footer: FormattedText?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().primaryBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Dividers sit only between rows. Example: four rows get dividers after indices 0, 1 and
        // 2.
        programs.forEachIndexed { index, (label, value) ->
            LoanCurrentProgramItem(
                label = stringResource(label),
                value = value,
                showDivider = index != programs.lastIndex,
            )
        }
        // With a footer, a divider first separates it from the last row; with none, the column
        // ends right after the rows.
        footer?.let {
            Divider(modifier = Modifier.padding(start = 16.dp))
            LoanInfoText(it)
        }
    }
}

/**
 * The label sits at the start and the value at the end, pushed apart by SpaceBetween and aligned
 * to the top when either text wraps.
 */
@Composable
internal fun LoanCurrentProgramItem(label: String, value: String, showDivider: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(label, style = labelMediumMuted)
        Text(value, style = bodyLarge)
    }
    // The divider is drawn outside the Row, so it spans the full width minus its 16dp start inset.
    if (showDivider) {
        Divider(modifier = Modifier.padding(start = 16.dp))
    }
}

/**
 * An info icon beside formatted text, top-aligned so the icon stays on the first line of text that
 * wraps.
 */
@Composable
internal fun LoanInfoText(text: FormattedText) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_info_original),
            contentDescription = E.a(50184),
        )
        Text(
            formattedTextToAnnotatedString(text),
            modifier = Modifier.padding(start = 8.dp),
            style = labelMediumMuted,
        )
    }
}

/**
 * A full-width, 10dp-high bar in the divider colour that separates sections; it is thicker than a
 * Divider.
 */
@Composable
internal fun LoanWidgetDivider() {
    Spacer(
        modifier = Modifier
            .background(colorResource(id = R.color.dividerColor))
            .fillMaxWidth()
            .height(10.dp),
    )
}

/**
 * Because the when is used as an expression over the enum, a new LoanBenefitProgramType constant
 * will not compile until it is mapped here. EMPTY, HALF_FULL and FULL each map to their own icon.
 */
@DrawableRes
fun getProgramIconRes(type: LoanBenefitProgramType) =
    when (type) {
        LoanBenefitProgramType.EMPTY -> R.drawable.ic_loan_family_program_empty_original
        LoanBenefitProgramType.HALF_FULL -> R.drawable.ic_loan_family_program_full_16_original
        LoanBenefitProgramType.FULL -> R.drawable.ic_loan_family_program_full_32_original
    }
