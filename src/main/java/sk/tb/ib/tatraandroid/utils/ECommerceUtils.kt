package sk.tb.ib.tatraandroid.utils

import sk.tb.ib.tatraandroid.model.ECommerceScanResult

object ECommerceUtils {

    /**
     * The app holds no layout of an e-commerce code, so every code is answered as not an
     * e-commerce one; the payment form then has the server decode it as a barcode.
     */
    fun parse(content: String?): ECommerceScanResult =
        ECommerceScanResult(ECommerceScanResult.Status.NOT_ECOMMERCE, "")
}
