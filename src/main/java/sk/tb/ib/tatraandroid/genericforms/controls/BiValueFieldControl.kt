package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import sk.tb.ib.tatraandroid.databinding.BiValueTextFieldBinding
import sk.tb.ib.tatraandroid.utils.updateMargins
import sk.tb.mobapp.common.extensions.px
import sk.tb.mobapp.common.extensions.setTextOrGone
import sk.tb.mobapp.types.forms.controls.BiValueField

/**
 * A field shown as its label over two value cards.
 */
class BiValueFieldControl(
    fragment: Fragment,
    field: BiValueField,
    parent: ViewGroup
) : BaseControl<BiValueField, View>(fragment, field, parent) {

    private lateinit var binding: BiValueTextFieldBinding

    override fun inflateView(parent: ViewGroup): View {
        binding = BiValueTextFieldBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    init {
        binding.label.setTextOrGone(field.label)
    }

    /**
     * Under a subheader the field gets 15 dp above it.
     */
    fun addTopSpacing() {
        binding.root.updateMargins(top = binding.root.px(15))
    }

    override fun createControl(): BiValueField = BiValueField()
}
