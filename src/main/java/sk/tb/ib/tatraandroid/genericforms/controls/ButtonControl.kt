/*
 * Builds a styled AppCompatButton for a form Button. inflateView picks a theme from the style and
 * sets layout params, then init applies the title, an optional icon and click handling. A
 * SystemIcon is turned into a bitmap at once. A UrlIcon is loaded through the fragment's
 * lifecycleScope and applied when the result arrives, so without a fragment URL icons are skipped.
 * Clicks reach listener.performAction only when the control has an action and a listener is
 * attached.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.launchForResult
import sk.tb.ib.tatraandroid.home.fullskin.ClickThrottler
import sk.tb.ib.tatraandroid.home.fullskin.TimeToken
import sk.tb.ib.tatraandroid.utils.toBitmap
import sk.tb.mobapp.common.extensions.loadBitmapOrNull
import sk.tb.mobapp.types.forms.controls.Button
import sk.tb.mobapp.types.forms.controls.ButtonStyle
import sk.tb.mobapp.types.forms.controls.SystemIcon
import sk.tb.mobapp.types.forms.controls.UrlIcon

class ButtonControl(fragment: Fragment?, control: Button, group: ViewGroup?) :
    BaseControl<Button, AppCompatButton>(fragment, control, group) {

    init {
        view?.apply {
            this.text = control.title
            when (val buttonIcon = control.icon) {
                is SystemIcon -> {
                    val bmp = buttonIcon.toBitmap(this@ButtonControl.context)
                    if (bmp != null) {
                        applyIcon(this, bmp)
                    }
                }

                is UrlIcon -> {
                    if (fragment != null) {
                        fragment.lifecycleScope.launchForResult({
                            loadBitmapOrNull(this@ButtonControl.context, buttonIcon.path)
                        }, { bmp ->
                            if (bmp != null) {
                                applyIcon(this@apply, bmp)
                            }
                        })
                    }
                }


                else -> {}
            }
            // A button with no action is shown disabled and gets no click listener below.
            this.isEnabled = this@ButtonControl.control?.action != null
            val action = this@ButtonControl.control?.action
            if (action != null) {
                val clickListener = View.OnClickListener {
                    // The check runs at click time, so clicks made before a listener is attached
                    // are dropped instead of failing.
                    if (hasListener()) {
                        listener.performAction(action)
                    }
                }
                val throttleToken = TimeToken(700)
                val throttledClickListener = ClickThrottler(throttleToken, clickListener)
                this.setOnClickListener(throttledClickListener)
            }
        }
    }

    private fun applyIcon(
        button: AppCompatButton,
        bmp: Bitmap
    ) {
        // The bitmap is forced to 50 by 50 pixels whatever its source size, so a 100 by 40 icon is
        // stretched. It is then tinted and set as the left drawable, with the standard spacing as
        // padding.
        val scaledBitmap = Bitmap.createScaledBitmap(bmp, 50, 50, true)
        val drawable = BitmapDrawable(context.resources, scaledBitmap)
        drawable.setTint(context.getColor(R.color.tatra_red))
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        button.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.spacing)
    }

    private fun applyLayoutParams(button: AppCompatButton) {
        // Ternary buttons wrap their text and get 2 dp margins; every other style, including a
        // null control, spans the parent width with 16 dp margins.
        val isTernaryButton = control?.style == ButtonStyle.TERNARY
        val width = if (isTernaryButton) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val buttonLayoutParams = LinearLayout.LayoutParams(
            width, ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val margin = if (isTernaryButton) 2 else 16
        buttonLayoutParams.setMargins(
            margin.dpToPx(button.context),
            margin.dpToPx(button.context),
            margin.dpToPx(button.context),
            margin.dpToPx(button.context)
        )
        buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        button.layoutParams = buttonLayoutParams
    }

    override fun createControl(): Button {
        return Button()
    }

    override fun inflateView(group: ViewGroup): AppCompatButton {
        @StyleRes val styleRes: Int
        // A null control or an unlisted style falls back to the primary style.
        when (control?.style) {
            ButtonStyle.SECONDARY -> {
                styleRes = R.style.TatraButtonSecondary
            }

            ButtonStyle.TERNARY -> {
                styleRes = R.style.TatraButtonTernary
            }

            else -> {
                styleRes = R.style.TatraButtonPrimary
            }
        }
        // The style is applied as a theme overlay and defStyleAttr is 0, so the button takes its
        // look from the wrapped context.
        val cw = ContextThemeWrapper(this.context, styleRes)
        val button = AppCompatButton(cw, null, 0)
        button.textAlignment = View.TEXT_ALIGNMENT_CENTER
        button.gravity = Gravity.CENTER
        // The style tag lets ButtonsControl recognise ternary buttons and wrap them for centring.
        button.tag = control?.style

        applyLayoutParams(button)

        return button
    }
}
