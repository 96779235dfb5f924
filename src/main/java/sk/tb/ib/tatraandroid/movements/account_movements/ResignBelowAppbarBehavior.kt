/*
 * Keeps a CoordinatorLayout child just below any AppBarLayout. The app bar is declared a
 * dependency, so each time it moves or resizes, the child's top margin is reset to the app bar's
 * bottom edge.
 */
package sk.tb.ib.tatraandroid.movements.account_movements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ResignBelowAppbarBehavior : CoordinatorLayout.Behavior<View> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        (child.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The bottom edge is height plus y; for example, height 200 scrolled to y -50 gives a
            // 150 px top margin.
            it.setMargins(it.leftMargin, (dependency.height + dependency.y).toInt(), it.rightMargin, it.bottomMargin)
            child.requestLayout()
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
