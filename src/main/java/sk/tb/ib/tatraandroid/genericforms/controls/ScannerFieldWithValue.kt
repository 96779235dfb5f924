/*
 * Extends ScannerField with a mutable scanned value, copying id, supportedTypes and onChange from
 * the given field; value starts null.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import sk.tb.mobapp.types.forms.controls.ScannerField
import sk.tb.mobapp.types.forms.controls.ScannerFieldValue

class ScannerFieldWithValue(scannerField: ScannerField) : sk.tb.mobapp.types.forms.controls.ScannerField(
    scannerField.id
) {
    var value: ScannerFieldValue? = null

    init {
        supportedTypes = scannerField.supportedTypes
        onChange = scannerField.onChange
    }
}
