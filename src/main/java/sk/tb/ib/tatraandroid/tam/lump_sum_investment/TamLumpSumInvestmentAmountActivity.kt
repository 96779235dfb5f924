/*
 * Shows a screen for choosing a lump-sum investment amount: it loads investment options through
 * the view model, lays out one button per offered amount plus an "other" button, and offers a
 * numeric field for typing the amount. The buttons and the field stay in sync both ways: a button
 * click writes its amount into the field, and typing picks the button whose amount matches the
 * text, or the "other" button when none does. A continue button pinned to the bottom checks the
 * entered amount against the options' minimum and maximum before opening fund selection. Callers
 * enter the screen through the companion's start function.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package sk.tb.ib.tatraandroid.tam.lump_sum_investment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.common.collectState
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.rememberTextState
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.tam.fund_selection.TamFundSelectionActivity
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Validate
import sk.tb.ib.tatraandroid.tbds.common.allowedChars
import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.common.money
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.BoundTextField
import sk.tb.ib.tatraandroid.tbds.composables.SmallDivider
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.composables.secondaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.bluePalette
import sk.tb.ib.tatraandroid.tbds.theme.displayMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.investment.types.LumpsumInvestOptions
import sk.tb.mobapp.investment.types.ProductType
import java.math.BigDecimal
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class TamLumpSumInvestmentAmountActivity : BaseActivity() {

    override val isSecure: Boolean = true

    /**
     * A new view model is built with each activity object, so its loaded state lives only as long
     * as that object.
     */
    private val viewModel = TamLumpSumInvestmentAmountViewModel(singletons.repositories().investmentRepository())

    override fun afterCreate(savedInstance: Bundle?) {
        // A null bundle means a first creation rather than a recreation, so the screen view is
        // recorded once and not again after, for example, a rotation.
        if (savedInstance == null) {
            analytics.trackScreen(E.a(48953))
        }
        // Drawing edge to edge hands window insets to Compose, which lets the imePadding modifier
        // below lift the content above the keyboard.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        showContent {
            InvestmentAmountContent()
        }
    }

    override fun afterResume() {
    }

    /**
     * Truncates each offered number to Int, so 99.9 becomes 99, and builds the label from that
     * Int. For [100, 500] it returns two predefined amounts followed by Other, so Other is always
     * the last button.
     */
    private fun mapAmounts(source: List<Number>): List<InvestmentAmount> {
        return buildList<InvestmentAmount> {
            for (value in source) {
                this.add(
                    InvestmentAmount.PredefinedAmount(
                        value.toInt(),
                        FormattingUtils.formatAmount(value.toInt().toBigDecimal())
                    )
                )
            }
            // Appended after the loop, so the "other" choice is present even when the source list
            // is empty.
            this.add(InvestmentAmount.Other)
        }
    }

    /**
     * Sealed, so each when over an amount must handle both cases and the compiler flags any new
     * case left unhandled.
     */
    sealed interface InvestmentAmount {
        data class PredefinedAmount(
            val amount: Int,
            val label: String,
        ) : InvestmentAmount

        /**
         * A data object, so comparisons with == against the selected value match it directly.
         */
        data object Other : InvestmentAmount
    }

    @Composable
    fun InvestmentAmountContent() {
        // Collecting the flow as state recomposes this screen each time the options load, fail or
        // reload.
        val immutableResults = viewModel.optionsFlow().collectState()
        Column(
            modifier = baseModifier()
                .fillMaxSize()
                .imePadding()
        ) {
            AppBar(
                title = stringResource(id = R.string.investment_menuPlan_investment_title),
                onBackClick = { finish() },
            )

            // Retrying asks the view model to reload. The loaded content needs at least one
            // offered amount, because predefinedAmounts.first() throws NoSuchElementException on
            // an empty list. The first amount starts out both selected and typed into the field.
            NetworkDataLoader(
                data = immutableResults.value,
                onRetry = {
                    viewModel.reload()
                },
                valueContent = { options: LumpsumInvestOptions ->
                    val density = LocalDensity.current
                    val focusRequester = remember { FocusRequester() }
                    val focusManager = LocalFocusManager.current

                    // Bottom padding of the scrolling content, kept equal to the continue button's height plus 32 dp.
                    val bottomPadding = rememberMutableState(0.dp)

                    val amounts = mapAmounts(options.items)

                    val minimum = options.min
                    val predefinedAmounts = amounts.filterIsInstance<InvestmentAmount.PredefinedAmount>()
                    val selectedAmount = rememberMutableState<InvestmentAmount>(predefinedAmounts.first())
                    val enteredAmount = rememberTextState(predefinedAmounts.first().amount.toString())

                    val amountInput = StringInput(
                        arrayOf(Validate.money(), Validate.allowedChars(E.a(46606))), enteredAmount)

                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Scrolls the header and amount section. The bottom padding reserves room
                        // so the last rows can scroll out from under the pinned continue button.
                        Column(
                            modifier = baseModifier()
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(bottom = bottomPadding.value)
                        ) {
                            Column(
                                modifier = baseModifier().fillMaxWidth()
                                    .stateBackground(colorResource(R.color.tb_white), Color.Black),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(id = R.string.investment_explainAmount_title),
                                    modifier = baseModifier().padding(top = 32.dp),
                                    style = displayMediumBold,
                                    textAlign = TextAlign.Center,
                                )

                                SmallDivider()
                            }

                            Column(
                                modifier = baseModifier().fillMaxWidth().background(resolveColor(bluePalette))
                            ) {
                                // With at most three buttons per row and each button weighted 1f,
                                // buttons in a row share its width equally. Six entries give two
                                // full rows of three, and four entries give a row of three plus
                                // one full-width button.
                                FlowRow(
                                    modifier = baseModifier().padding(16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    maxItemsInEachRow = 3,
                                ) {
                                    for (amount in amounts) {
                                        // Predefined amounts use their formatted label, while
                                        // Other takes its label from string resources.
                                        val label = when (amount) {
                                            is InvestmentAmount.PredefinedAmount -> amount.label
                                            InvestmentAmount.Other -> stringResource(R.string.investment_explainAmount_otherAmount)
                                        }
                                        // Equality on the data class decides which button is drawn
                                        // as selected. Only one entry matches at a time, because
                                        // the state holds a single amount.
                                        if (selectedAmount.value == amount) {
                                            primaryButton(
                                                baseModifier().weight(1f),
                                                text = label,
                                                1,
                                            ) {
                                                // Clicking the already selected Other button only
                                                // refocuses the field. Clicking an already selected
                                                // predefined amount does nothing.
                                                if (amount == InvestmentAmount.Other) {
                                                    focusRequester.requestFocus()
                                                }
                                            }
                                        } else {
                                            secondaryButton(
                                                baseModifier().weight(1f),
                                                text = label,
                                                1,
                                            ) {
                                                // Selection is set before the text. This click
                                                // changes the text value directly and does not pass
                                                // through the field's onChange, so the selection is
                                                // not recomputed from the text.
                                                selectedAmount.value = amount
                                                when (amount) {
                                                    is InvestmentAmount.PredefinedAmount -> {
                                                        // Drops focus from the field because a fixed amount
                                                        // needs no typing.
                                                        focusManager.clearFocus()
                                                        enteredAmount.value = amount.amount.toString()
                                                    }
                                                    InvestmentAmount.Other -> {
                                                        // Replaces the text with the value from E.a(65530)
                                                        // and then focuses the field. The focusRequester is
                                                        // attached to the field below in the same
                                                        // composition, so it is in place by the time a click
                                                        // runs.
                                                        enteredAmount.value = E.a(65530)
                                                        focusRequester.requestFocus()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Feeds amountInput, which applies the money and allowed-character
                                // validators, then derives the selection from the raw text.
                                BoundTextField(
                                    input = amountInput,
                                    modifier = baseModifier()
                                        .fillMaxWidth()
                                        .focusRequester(focusRequester),
                                    label = stringResource(R.string.selectedAmountLabel),
                                    textStyle = bodyLarge,
                                    keyboardType = KeyboardType.Number,
                                    trailingIcon = {
                                        Text(text = "€")
                                    },
                                    onChange = { text ->
                                        amountInput.update(text)
                                        val newSelectedAmount = amounts
                                            .filterIsInstance<InvestmentAmount.PredefinedAmount>()
                                            .firstOrNull { it.amount.toString() == text }
                                        if (newSelectedAmount != null) {
                                            // The match is an exact string comparison with the Int
                                            // amount. With 500 offered, typing "500" selects that
                                            // button, while "0500" or "501" fall through to Other.
                                            selectedAmount.value = newSelectedAmount
                                        } else {
                                            selectedAmount.value = InvestmentAmount.Other
                                        }
                                    }
                                )

                                // Indented by 16 dp so it lines up with the padded content above
                                // it.
                                Divider(
                                    modifier = baseModifier().padding(top = 8.dp),
                                    startIndent = 16.dp,
                                    color = colorResource(R.color.tb_blue_dark),
                                )

                                Text(
                                    text = stringResource(R.string.investment_explainAmount_description),
                                    modifier = baseModifier().padding(horizontal = 16.dp, vertical = 8.dp),
                                    style = bodyMedium
                                )
                            }
                        }

                        // Pinned to the bottom of the Box, over the scrolling column. The
                        // onGloballyPositioned modifier follows padding(16.dp), so it sees the
                        // inner button height. Adding 32 dp puts back the top and bottom padding.
                        // A 144 px button at density 3 is 48 dp, which gives 80 dp of scroll
                        // padding.
                        primaryButton(
                            baseModifier()
                                .fillMaxWidth()
                                .padding(16.dp)
                                .align(Alignment.BottomCenter)
                                .onGloballyPositioned { coordinates ->
                                    bottomPadding.value = with(density) { coordinates.size.height.toDp() } + 32.dp
                                },
                            text = stringResource(R.string.continueString),
                        ) {
                            // Text that parseAmount cannot read becomes zero and is then judged
                            // against the minimum like any other amount.
                            val data = FormattingUtils.parseAmount(enteredAmount.value) ?: BigDecimal.ZERO
                            // BigDecimal comparison uses compareTo, so scale is ignored. With a
                            // minimum of 50 and a maximum of 10000, "20" or empty text shows this
                            // dialog, "20000" shows the maximum dialog and "300" continues.
                            if (enteredAmount.value.isEmpty() || data < minimum) {
                                // The retry button's action is empty, so the user stays here with
                                // the entered text unchanged.
                                showDialog(
                                    title = string(R.string.generalError),
                                    message = string(
                                        R.string.investment_explainAmount_validation_minimum,
                                        minimum
                                    ),
                                    negativeButton = R.string.anotherTryButton to { _: FragmentActivity -> }
                                )
                            } else if (data > options.max) {
                                // Reached only when the amount is at least the minimum. The
                                // message is given both limits as strings.
                                showDialog(
                                    title = string(R.string.generalError),
                                    message = string(
                                        R.string.investment_explainAmount_validation_max,
                                        minimum.toString(),
                                        options.max.toString()
                                    ),
                                    negativeButton = R.string.anotherTryButton to { _: FragmentActivity -> }
                                )
                            } else {
                                // Passes the parsed amount as habitat along with the loaded
                                // options, so fund selection receives the same limits checked
                                // here.
                                TamFundSelectionActivity.start(
                                    activity = this@TamLumpSumInvestmentAmountActivity,
                                    null,
                                    habitat = data,
                                    productType = ProductType.INVESTMENT,
                                    lumpsumInvestOptions = options,
                                )
                            }
                            // Runs after whichever branch was taken, so the event is recorded on
                            // every continue click, including the ones that show an error dialog.
                            analytics.trackEvent(E.a(15331))
                        }
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Opens this screen from any activity and attaches the default animation as an intent
         * extra through putAnimationExtra.
         */
        fun start(activity: Activity) {
            val animation = defaultAnimation
            activity.startActivity(
                Intent(activity, TamLumpSumInvestmentAmountActivity::class.java)
                    .apply { putAnimationExtra(animation) }
            )
        }
    }
}
