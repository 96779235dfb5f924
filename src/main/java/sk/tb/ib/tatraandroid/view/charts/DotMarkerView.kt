/*
 * Marker inflated from R.layout.tv_content and always drawn centred on the highlighted point. Both
 * offset methods return minus half its size, so the drawing position never depends on the point.
 */
package sk.tb.ib.tatraandroid.view.charts

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF
import sk.tb.ib.tatraandroid.R

class DotMarkerView (context: Context) :
    MarkerView(context, R.layout.tv_content) {

    // Centres the marker on the highlighted point
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -(height / 2).toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return MPPointF(offset.x, offset.y)
    }

}
