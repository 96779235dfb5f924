/*
 * Renders a Group as a container whose content layout is styled by the group's style, with an
 * optional badge text. inflateView creates the view binding, and the init block reads that
 * binding, so init depends on inflateView having run first. WIDGET and EMPHASIZED_WIDGET draw a
 * rounded, filled background through applyBackground, and GRADIENT uses a drawable. Other styles
 * leave the layout as inflated. applyInsets can later add a top margin.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.databinding.GenericControlGroupBinding
import sk.tb.ib.tatraandroid.utils.setMargins
import sk.tb.ib.tatraandroid.utils.updateMargins
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.px
import sk.tb.mobapp.common.extensions.setTextOrGone
import sk.tb.mobapp.types.forms.controls.Group
import sk.tb.mobapp.types.forms.controls.GroupStyle

class GroupControl(
    fragment: Fragment,
    group: Group,
    parent: ViewGroup
) : BaseControl<Group, ViewGroup>(fragment, group, parent) {

    private lateinit var binding: GenericControlGroupBinding

    override fun inflateView(parent: ViewGroup): ViewGroup {
        binding = GenericControlGroupBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    init {
        when (group.style) {
            GroupStyle.WIDGET -> applyBackground(false)
            GroupStyle.EMPHASIZED_WIDGET -> applyBackground(true)
            GroupStyle.GRADIENT -> binding.contentLayout.background =
                context.drawable(R.drawable.gradient_generic_forms_group)

            else -> { /* Do nothing */
            }
        }
        // The badge text is set for every style, including styles that skip the background.
        binding.valueText.setTextOrGone(group.badgeText)
    }

    /**
     * Sets the side and bottom margins to px(15) and leaves the top at zero until applyInsets
     * runs; the emphasized variant adds a stroke and pads the sides by the stroke width, so
     * content does not cover the border.
     */
    private fun applyBackground(emphasized: Boolean) {
        val padding = binding.contentLayout.px(15)
        binding.contentLayout.setMargins(padding, 0, padding, padding)

        val drawable = GradientDrawable().apply {
            cornerRadius = binding.contentLayout.px(8).toFloat()
            setColor(context.getColor(R.color.dark_blue_strong))
            if (emphasized) {
                val strokeWidth = binding.contentLayout.px(2)
                setStroke(strokeWidth, context.getColor(R.color.bright_sky_blue));
                binding.contentLayout.setPadding(
                    strokeWidth,
                    0,
                    strokeWidth,
                    0
                )
            }
        }
        // Apply background
        binding.contentLayout.background = drawable
    }

    /**
     * Only the top margin changes, so the side and bottom margins set by applyBackground are kept.
     */
    fun applyInsets() {
        binding.contentLayout.updateMargins(
            top = binding.contentLayout.px(15)
        )
    }

    override fun createControl(): Group {
        return Group()
    }
}
