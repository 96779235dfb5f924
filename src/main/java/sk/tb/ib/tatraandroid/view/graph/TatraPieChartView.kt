package sk.tb.ib.tatraandroid.view.graph

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart

/**
 * The app's pie chart (activity_tam_funds_overview's chart of the funds' shares).
 */
class TatraPieChartView(context: Context, attrs: AttributeSet) : PieChart(context, attrs)
