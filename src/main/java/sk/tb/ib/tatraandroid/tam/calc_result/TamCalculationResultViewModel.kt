package sk.tb.ib.tatraandroid.tam.calc_result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.refreshNetworkData
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentInitRecalculateRequest
import sk.tb.mobapp.investment.types.InvestmentRecalculateRequest
import sk.tb.mobapp.investment.types.InvestmentSaveCalculatorRequest
import sk.tb.mobapp.investment.types.LumpsumInitCalculatorResponse
import sk.tb.mobapp.investment.types.LumpsumInvestSaveCalculatorRequest
import sk.tb.mobapp.investment.types.LumpsumRecalculateRequest
import sk.tb.mobapp.types.forms.FormattedText
import java.math.BigDecimal

/**
 * A calculation shown: the amount (monthly, or the lump sum) and the years that it is made for
 * (0 for a lump sum), their bounds, and what the saving would be worth in the optimistic,
 * realistic and pessimistic case, each with its yearly return.
 */
data class TamCalculation(
    val amount: BigDecimal,
    val period: Int,
    val amounts: ClosedRange<BigDecimal>,
    val periods: IntRange,
    val outcomes: List<Pair<BigDecimal, BigDecimal>>,
    val bulbText: FormattedText?,
)

/**
 * The calculation of a TAM saving (a monthly amount over years) or lump sum (lumpSumAmount) in
 * the fund, recalculated as the client changes it, and saved.
 */
class TamCalculationResultViewModel(
    private val investmentService: InvestmentService,
    private val fundId: String,
    private val monthlyAmount: BigDecimal?,
    private val yearCount: Int,
    private val lumpSumAmount: BigDecimal?,
) : ViewModel() {

    val calculation = MutableLiveData<NetworkData<TamCalculation>>()
    val saved = MutableLiveData<NetworkData<Unit>>()

    /**
     * A saving starts from the caller's amount and years, or the bank's defaults where it gives
     * none; a lump sum from its amount.
     */
    fun load() {
        launchInto(calculation) {
            if (lumpSumAmount != null) {
                lumpSum(lumpSumAmount)
            } else {
                val init = investmentService.initRecalculate(InvestmentInitRecalculateRequest().also { it.fundId = fundId })
                val bounds = TamCalculation(
                    init.savingAmountDefault, init.periodDefault,
                    init.savingAmountMin..init.savingAmountMax, init.periodMin..init.periodMax,
                    listOf(init.optimistic to init.yieldOptimistic, init.realistic to init.yieldRealistic, init.pessimistic to init.yieldPessimistic),
                    init.bulbText,
                )
                val amount = monthlyAmount ?: init.savingAmountDefault
                val period = yearCount.takeIf { it > 0 } ?: init.periodDefault
                if (amount.compareTo(bounds.amount) == 0 && period == bounds.period) bounds else saving(bounds, amount, period)
            }
        }
    }

    fun recalculate(amount: BigDecimal, period: Int) {
        val current = (calculation.value as? NetworkData.Value)?.value ?: return
        refreshNetworkData(calculation) {
            if (lumpSumAmount != null) lumpSum(amount) else saving(current, amount, period)
        }
    }

    fun save() {
        val current = (calculation.value as? NetworkData.Value)?.value ?: return
        launchInto(saved) {
            if (lumpSumAmount != null) {
                investmentService.lumpsumSaveCalculator(LumpsumInvestSaveCalculatorRequest().also {
                    it.amount = current.amount
                    it.fundId = fundId
                })
            } else {
                investmentService.saveCalculator(InvestmentSaveCalculatorRequest().also {
                    it.amount = current.amount
                    it.fundId = fundId
                    it.period = current.period
                })
            }
        }
    }

    private fun saving(bounds: TamCalculation, amount: BigDecimal, period: Int): TamCalculation {
        val result = investmentService.recalculate(InvestmentRecalculateRequest().also {
            it.savingAmount = amount
            it.period = period
            it.fundId = fundId
        })
        return bounds.copy(
            amount = amount,
            period = period,
            outcomes = listOf(result.optimistic to result.yieldOptimistic, result.realistic to result.yieldRealistic, result.pessimistic to result.yieldPessimistic),
            bulbText = result.bulbText,
        )
    }

    private fun lumpSum(amount: BigDecimal): TamCalculation {
        val result: LumpsumInitCalculatorResponse = investmentService.lumpsumRecalculate(LumpsumRecalculateRequest().also {
            it.amount = amount
            it.fundId = fundId
        })
        return TamCalculation(
            amount, 0, result.amountMin..result.amountMax, 0..0,
            listOf(result.optimistic to result.yieldOptimistic, result.realistic to result.yieldRealistic, result.pessimistic to result.yieldPessimistic),
            result.bulbText,
        )
    }

    init {
        load()
    }
}
