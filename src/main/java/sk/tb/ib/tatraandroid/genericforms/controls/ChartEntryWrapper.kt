/*
 * Pairs a chart date with a value that may be null, compared field by field.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import java.math.BigDecimal
import java.util.Date

data class ChartEntryWrapper(val value: BigDecimal?, val date: Date)
