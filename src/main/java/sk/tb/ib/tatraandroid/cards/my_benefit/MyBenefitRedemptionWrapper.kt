/*
 * Pairs a redemption with its numeric id in one value.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import sk.tb.mobapp.mybenefit.types.RedemptionBase

data class MyBenefitRedemptionWrapper(val redemptionId: Long, val redemption: RedemptionBase)
