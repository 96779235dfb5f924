/*
 * Maps exactly one fixed string to ScannerSupportedType.OCR_IBAN; any other string gives null.
 */
@file:JvmName("ScannerFieldControlKt")

package sk.tb.ib.tatraandroid.genericforms.controls

import sk.tb.mobapp.types.forms.controls.ScannerSupportedType
import strings.NativeReporter

fun String.toSupportedType(): ScannerSupportedType? {
    return if(this == NativeReporter.a(9896) ) ScannerSupportedType.OCR_IBAN else null

}
