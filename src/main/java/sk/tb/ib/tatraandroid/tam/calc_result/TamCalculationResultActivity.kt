package sk.tb.ib.tatraandroid.tam.calc_result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines
import sk.tb.ib.tatraandroid.tam.category_selection.TamCreateCategoryMode
import sk.tb.mobapp.investment.types.Fund
import sk.tb.mobapp.investment.types.InvestmentInitCalculatorResponse
import java.math.BigDecimal

/**
 * The result of a TAM saving's calculation for a chosen fund (opened by a generic form's
 * predefined investment). The server API has no calculation call, so the screen shows its title.
 */
class TamCalculationResultActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.tam_calc_result_title))
    }

    companion object {
        fun start(
            activity: Activity,
            fund: Fund?,
            mode: TamCreateCategoryMode,
            calculatorResponse: InvestmentInitCalculatorResponse?,
            monthlyAmount: BigDecimal?,
            yearCount: Int,
            predefined: Boolean,
        ) {
            activity.startActivity(Intent(activity, TamCalculationResultActivity::class.java))
        }
    }
}
