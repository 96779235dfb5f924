package sk.tb.ib.tatraandroid.tam.fund_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines
import sk.tb.ib.tatraandroid.tam.category_selection.TamCreateCategoryMode
import sk.tb.mobapp.investment.types.InvestmentInitCalculatorResponse
import sk.tb.mobapp.investment.types.LumpsumInvestOptions
import sk.tb.mobapp.investment.types.ProductType
import java.math.BigDecimal

/**
 * The choice of a fund for a TAM saving (opened by a generic form's predefined investment that
 * names no fund). The server API has no fund list call, so the screen shows its title.
 */
class TamFundSelectionActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.tam_fund_selection_title))
    }

    companion object {
        fun start(
            activity: Activity,
            mode: TamCreateCategoryMode,
            calculatorResponse: InvestmentInitCalculatorResponse?,
            monthlyAmount: BigDecimal?,
            yearCount: Int,
            predefined: Boolean,
        ) {
            activity.startActivity(Intent(activity, TamFundSelectionActivity::class.java))
        }

        /**
         * A lump-sum investment of the amount (habitat), chosen from the options.
         */
        fun start(
            activity: Activity,
            mode: TamCreateCategoryMode?,
            habitat: BigDecimal,
            productType: ProductType,
            lumpsumInvestOptions: LumpsumInvestOptions,
        ) {
            activity.startActivity(Intent(activity, TamFundSelectionActivity::class.java))
        }
    }
}
