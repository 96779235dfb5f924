/*
 * Three fixed choices of which symbol fields are enabled; their declaration order sets their
 * ordinals.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

internal enum class EnabledSymbolFields {
	ALL,
	REFERENCE,
	VS_SS_CS,
	;
}
