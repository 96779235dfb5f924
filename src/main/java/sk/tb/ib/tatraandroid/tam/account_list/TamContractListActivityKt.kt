/*
 * Supplies three composable lambdas for the contract list screen: an error slot that renders
 * nothing, a centred bold title built from the user's profile, and a lazy-list item that shows
 * campaigns.
 */
package sk.tb.ib.tatraandroid.tam.account_list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.composables.Campaigns
import sk.tb.ib.tatraandroid.tbds.theme.displayMediumBold
import sk.tb.mobapp.profile.types.Gender
import sk.tb.mobapp.profile.types.ProfileData
import strings.E

object TamContractListActivityKt {
    val errorLambda: @Composable (cause: Throwable) -> Unit = {
        // Errors are not displayed.
    }

    /**
     * Picks gm_user_title only for Gender.MALE and gf_user_title for every other gender value,
     * with the surname as the format argument. For example, a MALE profile with surname "Novak"
     * formats gm_user_title with "Novak".
     */
    val profileLambda: @Composable (profileData: ProfileData) -> Unit = {
        Text(
            text = stringResource(
                if (it.gender == Gender.MALE) R.string.gm_user_title
                else R.string.gf_user_title,
                it.surname
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            style = displayMediumBold,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The LazyItemScope receiver means this can only run as item content inside a lazy list. It
     * passes a plain Modifier and two strings from E.a to Campaigns.
     */
    val campaignLambda: @Composable LazyItemScope.() -> Unit = {
        Campaigns(
            Modifier,
            E.a(63487),
            E.a(63488)
        )
    }
}
