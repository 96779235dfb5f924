/*
 * Writes SEPA payment symbols into the standing order given at construction: domestic symbols fill
 * its variable, constant and specific symbol fields, and an end-to-end reference is stored as is.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.payment.types.SepaPaymentSymbolsVisitor
import sk.tb.mobapp.standingorder.types.StandingOrder

class StandingOrderSymbolsVisitor(private val order: StandingOrder) : SepaPaymentSymbolsVisitor<Any?> {
	override fun visit(symbols: DomesticPaymentSymbols): Any? {
		order.vs = symbols.variableSymbol
		order.cs = symbols.constantSymbol
		order.ss = symbols.specificSymbol

		return null
	}

	override fun visit(e: ReferenceE2E): Any? {
		order.referenceE2E = e

		return null
	}
}
