package sk.tb.mobapp.types.forms.controls;

/**
 * What a scanner field reads.
 */
public enum ScannerSupportedType {
    OCR_IBAN
}
