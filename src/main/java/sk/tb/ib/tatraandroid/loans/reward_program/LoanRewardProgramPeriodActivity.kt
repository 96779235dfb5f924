/*
 * Shows one loan reward program period on a Compose screen. The companion start puts the program,
 * an upcoming flag and an optional analytics product into the intent, and the activity reads them
 * back through lazy properties. The upcoming flag picks the title, the date label and the tracked
 * screen name. Below the app bar come the program's detail rows, its info text and, when there are
 * any, its conditions.
 */
package sk.tb.ib.tatraandroid.loans.reward_program

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.res.stringResource

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.contentModifier
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.mobapp.loan.types.LoanBenefitProgram
import sk.tb.ib.tatraandroid.common.defaultAnimation

class LoanRewardProgramPeriodActivity : BaseActivity() {
    override fun afterCreate(bundle: Bundle?) {
        // A null bundle means a fresh start, not a recreation from saved state, so the screen view
        // is tracked once and not again after a configuration change.
        if(bundle==null){
            analytics.trackScreen(if (upcoming) strings.E.a(11856) else strings.E.a(11857),mapOf(strings.E.a(11858)
                    to analyticsProduct))
        }
        showContent{
            Column {
                AppBar(stringResource(if (upcoming) R.string.loan_rewardProgram_upcomingTitle
                else R.string.loan_rewardProgram_currentTitle), {finish()})
                Column(contentModifier().fillMaxWidth().verticalScroll(rememberScrollState())){
                    LoanCurrentProgram(buildDetailRows(program, upcoming), program.infoText)
                    // The conditions section is drawn only when the list is non-empty.
                    program.fulfillment.conditionsList.takeIf { it.isNotEmpty() }?.apply {
                        LoanConditionsContent(program)
                    }
                }
            }
        }
    }
    override fun afterResume() {}
    override val isSecure: Boolean=true

    /**
     * Lazy, so the extra is read on first use. On API 33 and up the typed overload is used; older
     * versions cast the untyped result. The !! throws if the extra is missing or is not a
     * LoanBenefitProgram.
     */
    private val program by lazy { (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
        strings.E.a(6390),
        LoanBenefitProgram::class.java) else intent.getSerializableExtra(strings.E.a(6390)) as? LoanBenefitProgram)!! }
    /**
     * javaObjectType is the boxed Boolean class, which the typed lookup needs to match the stored
     * flag. A missing flag throws through !!.
     */
    private val upcoming by lazy { (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
        strings.E.a(38338),
        Boolean::class.javaObjectType) else intent.getSerializableExtra(strings.E.a(38338)) as? Boolean)!! }
    /**
     * Unlike program and upcoming, a missing product stays null instead of throwing.
     */
    private val analyticsProduct by lazy { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
        strings.E.a(27806),
        String::class.java) else intent.getSerializableExtra(strings.E.a(27806)) as? String }

    // Label/value rows of the program; rows without a value are left out
    private fun buildDetailRows(program: LoanBenefitProgram, upcoming: Boolean) = listOf(
        (if (upcoming) R.string.loan_rewardProgram_dateUpcoming else R.string.loan_rewardProgram_dateCurrent) to program.date,
        R.string.loan_rewardProgram_rewardsSelection to program.programType,
        R.string.loan_rewardProgram_repaymentChange to program.interestRate,
        R.string.loan_rewardProgram_monthlyPayment to program.paymentAmount,
    ).mapNotNull { (label, value) -> value?.let { label to it } }

    companion object {
        /**
         * defaultAnimation is attached with putAnimationExtra before the activity starts.
         */
        fun start(context: Context, program: LoanBenefitProgram, upcoming: Boolean, analyticsProduct: String?){
            val animation = defaultAnimation
            val intent = Intent(context, LoanRewardProgramPeriodActivity::class.java)
                .putExtra(strings.E.a(63843), program)
                .putExtra(strings.E.a(63844), upcoming)
                .putExtra(strings.E.a(63845), analyticsProduct)
            intent.putAnimationExtra(animation)
            context.startActivity(intent)
        }
    }
}
