/*
 * Backs a form scanner field by wrapping it in ScannerFieldWithValue, so a scanned result can sit
 * beside the field's definition. openScanner starts the scanner activity for a result. A
 * ScannerFieldValue passed to setValue is written into the editable wrapper and stored, and
 * getValue reads it back from there.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.scanner.TatraScannerActivity
import sk.tb.mobapp.types.forms.controls.ScannerField
import sk.tb.mobapp.types.forms.controls.ScannerFieldValue
import sk.tb.mobapp.types.forms.controls.ScannerSupportedType
import strings.NativeReporter

class ScannerFieldControl (
    fragment: Fragment,
    control: ScannerField,
    group: ViewGroup
) : BaseControl<ScannerFieldWithValue, ComposeView>(fragment, ScannerFieldWithValue(control), group) {
    override fun getValue(): ScannerFieldValue? {
        return (getEditableControl() as ScannerFieldWithValue).value
    }

    override fun isEditableField(): Boolean {
        return true
    }

    override fun createControl(): ScannerFieldWithValue {
        // The cast succeeds because ScannerFieldWithValue extends ScannerField; the new wrapper
        // starts with a null value.
        val control = (this.control as ScannerField)
        return  ScannerFieldWithValue(
            control
        )
    }

    override fun inflateView(group: ViewGroup): ComposeView {
        // Returns an empty ComposeView; no content is set on it here.
        return ComposeView(context)
    }

    fun openScanner(){
        val intent = Intent(fragment.requireContext(), TatraScannerActivity::class.java)
        val selectedTypes = (control as ScannerFieldWithValue).supportedTypes.map { it.type }
        selectedTypes.forEach {
            // The same boolean extra is set once per OCR_IBAN entry, so duplicate entries change
            // nothing.
            if(it == ScannerSupportedType.OCR_IBAN)intent.putExtra(NativeReporter.a(69596),true)
        }
        // The result comes back to the fragment's onActivityResult under request code 105.
        fragment.startActivityForResult(intent, 105)


    }

    override fun setValue(value: Any?) {
        if (value is ScannerFieldValue) {
            (getEditableControl() as ScannerFieldWithValue).value = value
            storeControl(getEditableControl())
        }
    }



}
