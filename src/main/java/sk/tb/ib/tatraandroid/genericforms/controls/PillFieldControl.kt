/*
 * Shows a PillField as a label with a container of pills. The binding is created inside
 * inflateView, which also stores the control and then fills the label and pills from it.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.databinding.PillFieldBinding
import sk.tb.ib.tatraandroid.view.setPills
import sk.tb.mobapp.types.forms.controls.PillField

class PillFieldControl(fragment: Fragment, control: PillField, viewGroup: ViewGroup) :
    BaseControl<PillField, ConstraintLayout>(fragment, control, viewGroup) {

    /**
     * This is assigned only in inflateView, so bindPills or any other access before inflation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PillFieldBinding

    private fun bindPills(control: PillField): PillFieldBinding {
        binding.labelText.apply {
            text = control.label
        }
        binding.pillsContainer.setPills(control.pills)
        return binding
    }

    override fun inflateView(viewGroup: ViewGroup?): ConstraintLayout {
        binding = PillFieldBinding.inflate(LayoutInflater.from(context))
        storeControl(getControl() as PillField)
        bindPills(getControl() as PillField)
        return binding.root
    }

    override fun createControl(): PillField {
        // The new PillField copies nothing from the original control.
        return PillField()
    }
}
