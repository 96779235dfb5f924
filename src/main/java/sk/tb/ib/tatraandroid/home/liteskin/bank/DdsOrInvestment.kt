/*
 * Holds optional DDS contracts and investment flags. hasProducts is true when the flags report an
 * account or any contract exists.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import sk.tb.mobapp.dds.types.DdsContractList
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse

data class DdsOrInvestment(val contracts: DdsContractList? = null, val investmentFlags: InvestmentFlagsResponse? = null) {
    fun hasProducts(): Boolean = investmentFlags?.isHasAccount == true || !contracts?.contractList.isNullOrEmpty()
}
