package sk.tb.mobapp.payment.types;

/**
 * Format of a scanned payment code.
 */
public enum BarcodeFormat {
    QR_CODE,
    DATA_MATRIX,
    AZTEC,
    PDF_417
}
