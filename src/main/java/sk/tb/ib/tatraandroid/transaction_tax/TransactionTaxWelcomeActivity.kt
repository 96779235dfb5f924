package sk.tb.ib.tatraandroid.transaction_tax

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.TransitionAnimation
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.mobapp.account.types.AccountBalanceBase
import strings.NativeReporter

class TransactionTaxWelcomeActivity : BaseActivity() {

    override val isSecure: Boolean = true

    /** Account handed over through the intent extra set in [start]. */
    val accountBalance: AccountBalanceBase
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the typed overload returns null for a missing or mismatched
            // extra. Below that, the safe cast does the same, and the trailing !! then throws on
            // first access.
            intent.getSerializableExtra(NativeReporter.decode(3431), AccountBalanceBase::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(NativeReporter.decode(3431)) as? AccountBalanceBase
        })!!

    override fun afterCreate(savedInstanceState: Bundle?) {
        // This is recorded before anything is drawn, so leaving through the back arrow still
        // counts as having seen the screen.
        singletons.preferences().setTransactionTaxWelcomeShown(true)
        // A saved state exists only when the activity is recreated, so the screen is tracked once
        // per visit and not again on rotation.
        if (savedInstanceState == null) {
            analytics.trackScreen(NativeReporter.decode(3429))
        }
        showContent { renderContent() }
    }

    override fun afterResume() {}

    @Composable
    private fun renderContent() {
        Column(
            modifier = defaultModifier().fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBar(
                title = stringResource(R.string.statements_transaction_tax_entry_title),
                onBackClick = ::finish
            )
            // The weight takes all height left over by the bar and button, which keeps the button
            // at the bottom and centres this group in the space.
            Column(
                modifier = defaultModifier().weight(1f).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.protected_content),
                    contentDescription = stringResource(R.string.default_icon_desc),
                    modifier = defaultModifier().size(72.dp)
                )
                Text(
                    text = stringResource(R.string.transaction_tax_welcome_title),
                    style = headlineMediumBold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.transaction_tax_welcome_description),
                    style = bodyMediumMuted,
                    textAlign = TextAlign.Center
                )
            }
            primaryButton(
                modifier = defaultModifier().fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.transaction_tax_welcome_action)
            ) {
                TransactionTaxActivity.start(this@TransactionTaxWelcomeActivity, accountBalance)
                // Finishing here keeps this screen off the back stack, so going back from the next
                // screen skips it.
                finish()
            }
        }
    }

    companion object {
        fun start(activity: Activity, accountBalance: AccountBalanceBase) {
            val transition: TransitionAnimation = defaultAnimation()
            val intent = Intent(activity, TransactionTaxWelcomeActivity::class.java)
            intent.putExtra(NativeReporter.decode(26423), accountBalance)
            intent.putAnimationExtra(transition)
            activity.startActivity(intent)
        }
    }
}
