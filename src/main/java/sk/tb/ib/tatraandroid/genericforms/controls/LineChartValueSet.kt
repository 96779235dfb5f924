/*
 * Holds one line-chart series: its offset, legend entry and wrapped data points.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import sk.tb.mobapp.types.forms.controls.ChartLegendEntry

internal data class LineChartValueSet(val offset: Int, val legendEntry: ChartLegendEntry, val values: List<ChartEntryWrapper>)
