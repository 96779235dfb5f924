/*
 * Tabs for filtering the picker list, each carrying its string resource label.
 */
package sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet

import androidx.annotation.StringRes
import sk.tb.ib.tatraandroid.R

enum class Tabs(@StringRes val resId: Int) {
  ALL(R.string.common_all),
  BENEFICIARY(R.string.object_beneficiary),
  TEMPLATE(R.string.object_template)
}
