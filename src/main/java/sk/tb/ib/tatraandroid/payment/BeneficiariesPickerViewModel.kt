package sk.tb.ib.tatraandroid.payment

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.displayNickname
import sk.tb.mobapp.payee.type.PayeeBase
import strings.NativeReporter

/**
 * Picks one of the given payees for a fragment: those that pass the filter are listed by their
 * nickname, and the one picked comes back to the fragment's onActivityResult under requestCode(),
 * as a screen started for a result would hand it back.
 */
object BeneficiariesPickerViewModel {
    private const val REQUEST_CODE = 4120

    fun requestCode() = REQUEST_CODE

    @Suppress("DEPRECATION")
    fun showPicker(fragment: Fragment, payees: ArrayList<PayeeBase>, filter: (PayeeBase) -> Boolean) {
        val shown = payees.filter(filter)
        AlertDialog.Builder(fragment.requireContext())
            .setItems(shown.map { it.displayNickname }.toTypedArray()) { _, which ->
                val data = Intent().putExtra(NativeReporter.decode(59933), shown[which])
                fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data)
            }
            .show()
    }
}
