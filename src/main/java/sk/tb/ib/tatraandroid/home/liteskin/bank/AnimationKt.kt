/*
 * Animates collapsible sections by rotating a toggle arrow, resizing a layout's height and fading
 * views by alpha. A CollapsibleViewState decides which of these runs.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.lifecycle.MutableLiveData

import sk.tb.ib.tatraandroid.utils.ResizeHeightAnimation
import sk.tb.mobapp.common.extensions.visible

/**
 * The rotation is set at once, to 180 for GONE and 0 otherwise. EXPANDED and COLLAPSED then
 * animate the arrow, while other states only snap to that angle.
 */
fun setToggleButtonState(button: ImageButton, expVisState: CollapsibleViewState) {
    // reset rotation
    button.rotation = if (expVisState == CollapsibleViewState.GONE) 180f else 0f
    when (expVisState) {
        CollapsibleViewState.EXPANDED, CollapsibleViewState.COLLAPSED -> rotateArrow(button, expVisState == CollapsibleViewState.EXPANDED)
        else -> {

        }
    }
}

fun setToggleButtonExpanded(button: ImageButton, isExpanded: Boolean) {
    setToggleButtonState(button, if (isExpanded) CollapsibleViewState.COLLAPSED else CollapsibleViewState.EXPANDED)
}

fun setLayoutState(lytVisibleExpanded: LinearLayout, state: CollapsibleViewState) {
    when (state) {
        CollapsibleViewState.EXPANDED -> postResizeHeight(lytVisibleExpanded, true)
        CollapsibleViewState.COLLAPSED -> postResizeHeight(lytVisibleExpanded, false)
        // GONE sets the height to zero at once, with no animation.
        CollapsibleViewState.GONE -> lytVisibleExpanded.layoutParams.height = 0
        CollapsibleViewState.VISIBLE -> lytVisibleExpanded.visible()
        else -> {

        }
    }
}

fun isExpandedOrVisible(state: CollapsibleViewState?): Boolean {
    return state == CollapsibleViewState.EXPANDED || state == CollapsibleViewState.VISIBLE
}

/**
 * Rotates about the view's centre. fillAfter holds the end angle, because a View animation leaves
 * the view's rotation property unchanged.
 */
fun rotateArrow(arrow: View, expanded: Boolean, duration: Long = 300) {
    val startDeg = if(expanded) 180f else 0f
    val endDeg = if (expanded) 0f else 180f
    val rotate = RotateAnimation(startDeg, endDeg, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotate.fillAfter = true
    rotate.duration = duration
    arrow.startAnimation(rotate)
}

fun fadeView(view: View, expand: Boolean) {
    animateAlpha(view, expand)
}


fun postResizeHeight(
    view: View,
    expand: Boolean,
    duration: Long = 300
) {
    // Posting defers the resize until the view has been laid out, so view.width is known when it
    // is measured.
    view.post {
        resizeHeight(view, expand, duration)
    }
}

private fun resizeHeight(
    view: View,
    expand: Boolean,
    duration: Long
) {
    // Measures at the current width with an unbounded height, which gives the full content height
    // to expand to. Collapsing targets zero.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        )
    )
    // Cancels any resize still running before the new one starts.
    view.clearAnimation()
    val anim = ResizeHeightAnimation(
        view, if(expand) view.measuredHeight else 0
    )
    anim.duration = duration
    anim.fillAfter = true
    view.startAnimation(anim)
}

fun animateAlpha(view: View, show: Boolean, duration: Long = 300) {
    view.clearAnimation()
    // Changes only alpha. A faded-out view keeps its visibility and its space in the layout.
    view.animate().alpha(if (show) 1f else 0f).duration = duration
}

fun resetCollapsibleState(data: MutableLiveData<CollapsibleViewState>) {
    // Stores the toggled state, or COLLAPSED when none is set yet. postValue applies it later, so
    // data.value does not change on return.
    data.postValue(data.value?.toggle() ?: CollapsibleViewState.COLLAPSED)
}

/**
 * Turns the arrow to the collapsed (180 degrees) or expanded (0 degrees) position.
 */
fun View.animateCollapse(collapsed: Boolean) {
    rotateArrow(this, !collapsed)
}

/**
 * Fades the view in or out; a faded-out view is gone once the fade ends.
 */
fun View.animateVisibility(show: Boolean, duration: Long = 300) {
    clearAnimation()
    if (show) {
        visible()
        animate().alpha(1f).duration = duration
    } else {
        // The view becomes GONE only when the fade finishes.
        animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }
    }
}

/**
 * Fades the view in or out, keeping its space in the layout.
 */
fun fadeVisibility(view: View, show: Boolean) {
    animateAlpha(view, show)
}
