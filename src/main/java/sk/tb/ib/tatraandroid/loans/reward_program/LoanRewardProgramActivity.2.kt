package sk.tb.ib.tatraandroid.loans.reward_program

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.common.stringResourceAnnotated
import sk.tb.ib.tatraandroid.tbds.composables.ExpandableLayout
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted
import sk.tb.mobapp.loan.types.LoanBenefitConditions
import sk.tb.mobapp.loan.types.LoanBenefitProgram
import sk.tb.mobapp.loan.types.LoanBenefitProgramType
import sk.tb.mobapp.types.forms.FormattedText
import strings.E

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
        // Every condition group except the last starts expanded, so the last group starts
        // collapsed. A group with one entry is that last one and starts collapsed.
        program.fulfillment.conditionsList.forEachIndexed { index, conditions ->
            LoanConditionsItem(
                text = conditions.valueFormatted,
                fulfilled = conditions.isFulfilled == true,
                conditionList = conditions.conditionsList,
                expanded = index != program.fulfillment.conditionsList.lastIndex,
            )
        }
        // With a null conditionsText, no info row is drawn below the conditions.
        program.conditionsText?.let { LoanInfoText(it) }
    }
}

@Composable
internal fun LoanConditionsItem(
    text: FormattedText,
    fulfilled: Boolean,
    conditionList: List<LoanBenefitConditions>,
    expanded: Boolean,
) {
    // Each header icon shows green when the group is fulfilled and red otherwise, including when
    // isFulfilled is null.
    ExpandableLayout(
        isExpanded = expanded,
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
        // The caller passes false for the last sub-item, so no divider trails the list.
        if (showDivider) {
            Divider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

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
        // The first value of each pair is a string resource id resolved here. The second value is
        // shown as given. There is a divider after every row but the last.
        programs.forEachIndexed { index, (label, value) ->
            LoanCurrentProgramItem(
                label = stringResource(label),
                value = value,
                showDivider = index != programs.lastIndex,
            )
        }
        // With a null footer, neither the divider nor the info text is drawn. An empty program
        // list with no footer leaves an empty column.
        footer?.let {
            // The last program row has no divider of its own, so this one separates it from the
            // footer.
            Divider(modifier = Modifier.padding(start = 16.dp))
            LoanInfoText(it)
        }
    }
}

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
    if (showDivider) {
        Divider(modifier = Modifier.padding(start = 16.dp))
    }
}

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

@Composable
internal fun LoanWidgetDivider() {
    // A full-width 10 dp band in dividerColor sets this block apart from the content above it.
    Spacer(
        modifier = Modifier
            .background(colorResource(id = R.color.dividerColor))
            .fillMaxWidth()
            .height(10.dp),
    )
}

@DrawableRes
fun getProgramIconRes(type: LoanBenefitProgramType) =
    when (type) {
        // This when covers every LoanBenefitProgramType with no else branch. Adding a type will
        // not compile until it is mapped here.
        LoanBenefitProgramType.EMPTY -> R.drawable.ic_loan_family_program_empty_original
        LoanBenefitProgramType.HALF_FULL -> R.drawable.ic_loan_family_program_full_16_original
        LoanBenefitProgramType.FULL -> R.drawable.ic_loan_family_program_full_32_original
    }
