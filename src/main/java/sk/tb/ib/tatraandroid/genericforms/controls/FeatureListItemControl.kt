/*
 * Builds one row of a feature list: a text line with an icon showing whether the feature is
 * included, plus an optional info button that opens a tooltip. The constructor reads the
 * FeatureListItem once. It sets the text, icon and text style from the item's value, then applies
 * any tint color over both. Clicking the info icon calls showInfoTooltip, which reads infoText
 * from the control and cleans it. The tooltip is placed left of the icon, using the vertical
 * offset from getTooltipYOffset.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.view.edit.setTextStyle
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.types.forms.controls.FeatureListItem
import sk.tb.mobapp.types.forms.controls.FeatureListItemValue

import strings.E

class FeatureListItemControl(
    fragment: Fragment,
    item: FeatureListItem,
    group: ViewGroup
) : BaseControl<FeatureListItem, LinearLayout>(fragment, item, group) {

    /**
     * Kept as a field because the tooltip is anchored to this icon and shown from it after
     * construction.
     */
    private val infoIcon = view.findViewById<ImageView>(R.id.infoButton)

    init {
        val textView = view.findViewById<TextView>(R.id.itemText)
        val valueIcon = view.findViewById<ImageView>(androidx.core.R.id.icon)

        // Without infoText the icon keeps its layout visibility and gets no click handler, so
        // showInfoTooltip can only be reached when infoText is set.
        if (item.infoText != null) {
            infoIcon.visible()

            infoIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showInfoTooltip()
                }
            })
        }


        textView.setFormattedText(item.text)
        // Values other than INCLUDED and NOT_INCLUDED leave the icon and text style as the layout
        // defines them.
        when (item.value) {
            FeatureListItemValue.INCLUDED -> {
                valueIcon.setImageResource(R.drawable.circle_checkmark_green)
                textView.setTextStyle(R.style.GenericForms_Text2Dark)
            }

            FeatureListItemValue.NOT_INCLUDED -> {
                valueIcon.setImageResource(R.drawable.circle_xmark_red)
                textView.setTextStyle(R.style.GenericForms_Text2)
            }

            else -> {
                // do nothing
            }
        }
        // Runs after the style step, so the tint is the last color set on the text; the same color
        // also filters the value icon.
        item.tintColor?.let {
            val col = it.toInt().toLong()
            textView.setTextColor(ColorUtils.toColorInt(col))
            valueIcon.setColorFilter(ColorUtils.toColorInt(col))
        }
    }

    override fun inflateView(parent: ViewGroup?): LinearLayout {
        return LayoutInflater.from(context).inflate(
            R.layout.generic_control_feature_list_item,
            parent,
            false
        ) as LinearLayout
    }

    override fun createControl(): FeatureListItem {
        return FeatureListItem()
    }

    /**
     * Replaces every match of the pattern with the replacement string before the text is formatted
     * for the tooltip.
     */
    private fun cleanInfoText(input: String): String {
        return input.replace(Regex(E.a(48231)), E.a(48232))
    }

    private fun showInfoTooltip() {
        val metrics = view.resources.displayMetrics
        // maxWidth is the screen width divided by 1.1 and truncated, so 1080 px gives 981 px; the
        // x offset is zero and the y offset comes from getTooltipYOffset.
        val tooltip = Tooltip.Builder(context)
            .anchor(infoIcon, 0, getTooltipYOffset(), false)
            .text(AppFormattedText(cleanInfoText((control as FeatureListItem).infoText.value)).toString())
            .arrow(true)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .maxWidth((metrics.widthPixels / 1.1).toInt())
            .styleId(R.style.Dark_BlurView_Tooltip)
            .create()
        tooltip.show(infoIcon, Tooltip.Gravity.LEFT, false)
    }

    // On API 30 the tooltip is shifted by the gap between the visible window frame and the content view
    private fun getTooltipYOffset(): Int {
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            val visibleFrame = Rect()
            val window = fragment.requireActivity().window
            window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame)

            window.findViewById<View>(android.R.id.content).getTop() - visibleFrame.top
        } else {
            0
        }
    }
}
