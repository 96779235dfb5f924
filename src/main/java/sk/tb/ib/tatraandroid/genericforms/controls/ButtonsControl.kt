/*
 * Holds form buttons in a LinearLayout and rearranges them once the container has its real width.
 * A global layout listener waits for a nonzero width, then pairs neighbouring narrow buttons into
 * weighted horizontal rows. If more than one row remains, it sets a gradient background; it then
 * removes itself and pads the group passed to setPendingGroup. Because pendingGroup is read only
 * in that one-shot callback, setPendingGroup must be called before that callback runs to take
 * effect.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import kotlin.math.floor

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.utils.TatraUtils
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.types.forms.controls.ButtonStyle
import sk.tb.mobapp.types.forms.controls.Buttons

class ButtonsControl(
    fragment: Fragment,
    buttons: Buttons,
    group: ViewGroup
) : BaseControl<Buttons, LinearLayout>(fragment, buttons,
        group
    ) {

    private var pendingGroup: ViewGroup? = null
    private var spacing: Int = 0

    init {
        setupLayout()
    }

    private fun setupLayout() {
        spacing = context.resources.getDimension(R.dimen.spacing_small).toInt()
        addLayoutListener()
    }

    private fun measureButtonWidth(button: Button): Float {
        val paint = Paint().apply {
            textSize = button.textSize
            typeface = button.typeface
        }
        return paint.measureText(button.text.toString()) + button.paddingLeft + button.paddingRight
    }

    private fun addLayoutListener() {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes made before the view has a width are ignored, and the listener
                // stays registered until one reports a nonzero width.
                if (view.width != 0) {
                    arrangeButtons()
                    TatraUtils.removeGlobalLayoutListener(view, this)
                    pendingGroup?.let { applyPadding(it) }
                }
            }
        })
    }

    // Puts two neighbouring buttons side by side in a row when both fit into the half width.
    private fun arrangeButtons() {
        // Each half row gets just under half of the width left after three spacings; with width
        // 1000 and spacing 16 this is floor(0.45 * 952) = 428.
        val maxWidth = floor(0.45f * (view.width - 3 * spacing)).toInt()
        // The buttons are copied into a separate list first, so moving them into rows does not
        // shift the loop's indices.
        val buttons = getButtons()

        var previousButton: Button? = null
        var orphanCount = 0

        for (currentButton in buttons) {
            if (previousButton != null &&
                measureButtonWidth(currentButton) < maxWidth &&
                measureButtonWidth(previousButton) < maxWidth) {
                pairButtons(previousButton, currentButton)
                previousButton = null
            } else {
                previousButton = currentButton
                // Each pair consumes one counted button, so orphanCount ends as the number of
                // rows: narrow, narrow, wide gives 2.
                orphanCount++
            }
        }

        if (orphanCount > 1) {
            applyBackground(orphanCount)
        }
    }

    private fun getButtons(): List<Button> {
        val buttons = mutableListOf<Button>()
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? Button)?.let { buttons.add(it) }
        }
        return buttons
    }

    private fun pairButtons(button1: Button, button2: Button) {
        // The row index is taken before either button is removed, so the row lands in the first
        // button's slot.
        val row = createRow(view.indexOfChild(button1))
        val view1 = wrapTernaryButton(button1)
        val view2 = wrapTernaryButton(button2)

        view.removeView(button1)
        view.removeView(button2)

        row.addView(view1)
        row.addView(view2)

        setupPairParams(view1, 0)
        setupPairParams(view2, spacing)
    }

    private fun createRow(position: Int): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The row is added before its layoutParams are read because a view only has layout
            // params once it has a parent.
            view.addView(this, position)
            val params = layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun setupPairParams(view: View, rightMargin: Int) {
        (view.layoutParams as LinearLayout.LayoutParams).apply {
            // Zero width with equal weight splits the row in half. The margins put spacing on the
            // left, between and on the right, matching the three spacings in maxWidth. setMargins
            // zeroes the top margin, which the next lines then set.
            width = 0
            weight = 1f
            setMargins(spacing, 0, rightMargin, dimenToPixels(R.dimen.form_buttons_bottom_margin))
            topMargin = dimenToPixels(R.dimen.form_buttons_top_margin)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun dimenToPixels(resId: Int): Int {
        return context.resources.getDimension(resId).toInt()
    }

    private fun applyPadding(group: ViewGroup) {
        val count = view.childCount
        if (count > 0) {
            group.setPadding(
                group.paddingLeft,
                group.paddingTop,
                group.paddingRight,
                80.dpToPx(group.context) * count
            )
        }
        pendingGroup = null
    }

    private fun wrapTernaryButton(view: View): View {
        // The tag comes from ButtonControl. A wrap-content ternary button is centred inside a
        // wrapper that takes the half-row width.
        if (view.tag == ButtonStyle.TERNARY) {
            (view.parent as? ViewGroup)?.removeView(view)
            return LinearLayout(context).apply {
                gravity = Gravity.CENTER
                addView(view)
            }
        }
        return view
    }

    override fun createControl(): Buttons {
        return Buttons()
    }

    override fun inflateView(group: ViewGroup): LinearLayout {
        return LayoutInflater.from(context)
            .inflate(R.layout.generated_form_buttons, group, false) as LinearLayout
    }

    fun applyBackground(buttonCount: Int) {
        val paintDrawable = PaintDrawable()
        paintDrawable.shape = RectShape()
        paintDrawable.setShaderFactory(object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // The gradient uses the control's own height, not the size passed to resize, and
                // runs from bottom to top.
                val viewHeight = this@ButtonsControl.view.height.toFloat()
                val colors = intArrayOf(
                    this@ButtonsControl.context.color(R.color.tatra_stroke),
                    this@ButtonsControl.context.color(R.color.tatra_white)
                )
                // The stroke colour fills the bottom part up to 1 - 1/n and then fades to white at
                // the top; with 3 rows it is solid up to two thirds of the height.
                val positions = floatArrayOf(1 - 1f / buttonCount, 1f)
                return LinearGradient(
                    0f, viewHeight, 0f, 0f,
                    colors, positions, Shader.TileMode.CLAMP
                )
            }
        })
        this.view.background = paintDrawable
    }

    fun setPendingGroup(group: ViewGroup) {
        this.pendingGroup = group
    }
}
