/*
 * Shows the lump-sum investment entry screen and routes the user onward. With the CAMPAIGN
 * starter, it shows only an app bar and starts the process in the view model. The start result
 * triggers the request list load, and the list result opens the next screen and closes this one.
 * Any other starter draws an intro page with a button to the amount screen.
 */
package sk.tb.ib.tatraandroid.tam.lump_sum_investment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tam.TamIntroStarter
import sk.tb.ib.tatraandroid.tam.subscribeTamProcessStart
import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.common.stringResourceAnnotated
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class TamLumpSumIntroActivity : BaseActivity() {

    companion object {
        /**
         * Puts the starter into the intent as a serializable extra, along with the default
         * animation extra. Callers that pass no starter get MENU_LUMP_SUM, which shows the intro
         * page and not the campaign flow.
         */
        fun start(activity: Activity, starter: TamIntroStarter = TamIntroStarter.MENU_LUMP_SUM) {
            val animation = defaultAnimation
            val intent = Intent(activity, TamLumpSumIntroActivity::class.java)
            intent.putExtra(E.a(45357), starter)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

    override val isSecure get() = true

    /**
     * The factory lambda builds the view model from the investment service in it.services, and
     * viewModel below delegates to it.
     */
    private val viewModelDelegate = ViewModelDelegate(TamLumpSumIntroViewModel::class) {
        TamLumpSumIntroViewModel(it.services.getInvestmentService())
    }
    private val viewModel by viewModelDelegate

    /**
     * Chain for the campaign path: the callback on the process start result loads the list, and
     * the list result picks the next screen.
     */
    private fun initSubscribers() {
        subscribeTamProcessStart(viewModel.processStartResult, TamIntroStarter.CAMPAIGN) {
            viewModel.loadLumpSumInvestmentList()
        }
        subscribeShowingErrorDialog(viewModel.listResponse) { response ->
            if (response.items.isNullOrEmpty()) {
                TamLumpSumInvestmentAmountActivity.start(this)
            }
            else {
                TamLumpSumRequestsListActivity.start(this, response.items)
            }
            // Finishing in both branches takes this activity off the back stack.
            finish()
        }
    }

    @Composable
    private fun ScreenContent() {
        // LaunchedEffect keyed on Unit starts the process once, when this branch enters
        // composition, and not on every recomposition.
        if (getStarter() == TamIntroStarter.CAMPAIGN) {
            LaunchedEffect(Unit) {
                viewModel.startTamProcessLumpSum()
            }
            AppBar(E.a(62436), { finish() })
        }
        else {
            Column(
                modifier = Modifier
                    .stateBackground(colorResource(R.color.page_bg), Color.Black),
                verticalArrangement = Arrangement.Top
            ) {
                AppBar(stringResource(R.string.tam_lump_sum_title), { finish() })
                // weight(1f) gives this box the height left over after the app bar and button,
                // which centers the column and keeps the button at the bottom.
                Box(modifier = Modifier.weight(1f)) {
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center), verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_tam_endorsement),
                            contentDescription = null,
                            modifier = Modifier.size(120.dp)
                        )
                        Text(text = stringResource(R.string.tam_lump_sum_intro_title), modifier = Modifier.padding(horizontal = 32.dp), textAlign = TextAlign.Center, style = TatraTheme.typography.title)
                        Text(text = stringResourceAnnotated(R.string.tam_lump_sum_intro_message), modifier = Modifier.padding(horizontal = 32.dp), textAlign = TextAlign.Start, style = TatraTheme.typography.body)
                    }
                }
                primaryButton(text = stringResource(R.string.tam_lump_sum_button)) {
                    TamLumpSumInvestmentAmountActivity.start(this@TamLumpSumIntroActivity)
                    analytics.trackEvent(E.a(34780))
                }
            }
        }
    }

    /**
     * Uses the typed overload on API 33 and newer and a cast below it. The !! makes a missing or
     * mismatched extra throw.
     */
    private fun getStarter() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getSerializableExtra(E.a(62438), TamIntroStarter::class.java)!!
    else
        (intent.getSerializableExtra(E.a(62438)) as? TamIntroStarter)!!

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The screen view is tracked only on a fresh creation and not on recreation from saved
        // state.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(62440))
        }

        showContent {
            ScreenContent()
        }
        initSubscribers()
    }

    override fun afterResume() {
    }

}
