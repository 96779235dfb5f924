package sk.tb.ib.tatraandroid.utils

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl
import sk.tb.ib.tatraandroid.genericforms.controls.BiValueFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.CheckboxFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.CheckboxLinkFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.DateFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.MultiPickerFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.PasswordFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.PickerFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.PillFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ScannerFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.SearchFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.SliderFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.TextAreaFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.TextFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.TextLinkControl
import sk.tb.ib.tatraandroid.genericforms.controls.UploadFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ValueFieldControl
import sk.tb.mobapp.types.forms.controls.BiValueField
import sk.tb.mobapp.types.forms.controls.CheckLinkField
import sk.tb.mobapp.types.forms.controls.CheckboxField
import sk.tb.mobapp.types.forms.controls.ControlVisitor
import sk.tb.mobapp.types.forms.controls.DateField
import sk.tb.mobapp.types.forms.controls.MultiPickerField
import sk.tb.mobapp.types.forms.controls.PasswordField
import sk.tb.mobapp.types.forms.controls.PickerField
import sk.tb.mobapp.types.forms.controls.PillField
import sk.tb.mobapp.types.forms.controls.ScannerField
import sk.tb.mobapp.types.forms.controls.SearchField
import sk.tb.mobapp.types.forms.controls.SliderField
import sk.tb.mobapp.types.forms.controls.TextArea
import sk.tb.mobapp.types.forms.controls.TextField
import sk.tb.mobapp.types.forms.controls.TextLink
import sk.tb.mobapp.types.forms.controls.UploadField
import sk.tb.mobapp.types.forms.controls.ValueField

/**
 * Builds the form control of each kind of field, in the fragment and under the parent view that
 * the form lays its fields out in.
 */
class FieldControlCreator(
    private val fragment: Fragment,
    private val parent: ViewGroup
) : ControlVisitor<BaseControl<*, *>, Void?> {

    override fun visit(control: BiValueField, argument: Void?): BaseControl<*, *> = BiValueFieldControl(fragment, control, parent)

    override fun visit(control: CheckLinkField, argument: Void?): BaseControl<*, *> = CheckboxLinkFieldControl(fragment, control, parent)

    override fun visit(control: CheckboxField, argument: Void?): BaseControl<*, *> = CheckboxFieldControl(fragment, control, parent)

    override fun visit(control: DateField, argument: Void?): BaseControl<*, *> = DateFieldControl(fragment, control, parent)

    override fun visit(control: MultiPickerField, argument: Void?): BaseControl<*, *> = MultiPickerFieldControl(fragment, control, parent)

    override fun visit(control: PasswordField, argument: Void?): BaseControl<*, *> = PasswordFieldControl(fragment, control, parent)

    override fun visit(control: PickerField, argument: Void?): BaseControl<*, *> = PickerFieldControl(fragment, control, parent)

    override fun visit(control: PillField, argument: Void?): BaseControl<*, *> = PillFieldControl(fragment, control, parent)

    override fun visit(control: ScannerField, argument: Void?): BaseControl<*, *> = ScannerFieldControl(fragment, control, parent)

    override fun visit(control: SearchField, argument: Void?): BaseControl<*, *> = SearchFieldControl(fragment, control, parent)

    override fun visit(control: SliderField, argument: Void?): BaseControl<*, *> = SliderFieldControl(fragment, control, parent)

    override fun visit(control: TextArea, argument: Void?): BaseControl<*, *> = TextAreaFieldControl(fragment, control, parent)

    override fun visit(control: TextField, argument: Void?): BaseControl<*, *> = TextFieldControl(fragment, control, parent)

    override fun visit(control: TextLink, argument: Void?): BaseControl<*, *> = TextLinkControl(fragment, control, parent)

    override fun visit(control: UploadField, argument: Void?): BaseControl<*, *> = UploadFieldControl(fragment, control, parent)

    override fun visit(control: ValueField, argument: Void?): BaseControl<*, *> = ValueFieldControl(fragment, control, parent)
}
