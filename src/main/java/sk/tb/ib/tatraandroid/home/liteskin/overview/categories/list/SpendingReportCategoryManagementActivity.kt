/*
 * Hosts SpendingReportCategoryManagementFragment as its single pane, in secure mode. Both
 * companion starters build the same explicit Intent and launch it for a result. Its extras carry
 * the category type, a secure flag and an optional category id and name.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType

import strings.E

class SpendingReportCategoryManagementActivity : BaseActivity() {

    override val isSecure: Boolean = true
    override fun onCreatePane(): SpendingReportCategoryManagementFragment = SpendingReportCategoryManagementFragment()

    override fun afterCreate(savedInstanceState: Bundle?) { /* nothing to do */
    }

    override fun afterResume() { /* nothing to do */
    }

    companion object {

        /**
         * secure defaults to false, and id and name default to null. The result returns to the
         * source activity under requestCode.
         */
        fun start(
            source: Activity,
            requestCode: Int,
            type: SpendingCategoryType,
            secure: Boolean = false,
            categoryId: Long? = null,
            categoryName: String? = null
        ) {
            source.startActivityForResult(createIntent(source, type, secure, categoryId, categoryName), requestCode)
        }

        /**
         * Takes no defaults. It needs the fragment to be attached, because requireContext throws
         * otherwise. The result comes back to the fragment's onActivityResult.
         */
        fun startFromFragment(
            source: Fragment,
            requestCode: Int,
            type: SpendingCategoryType,
            secure: Boolean,
            categoryId: Long?,
            categoryName: String?
        ) {
            source.startActivityForResult(createIntent(source.requireContext(), type, secure, categoryId, categoryName), requestCode)
        }

        /**
         * categoryId and categoryName may be null and are stored as null extras.
         */
        private fun createIntent(context: Context, type: SpendingCategoryType, secure: Boolean, categoryId: Long?, categoryName: String?): Intent = Intent(context, SpendingReportCategoryManagementActivity::class.java).apply {
            putExtra(E.a(25326), type)
            putExtra(E.a(25327), secure)
            putExtra(E.a(25328), categoryId)
            putExtra(E.a(25329), categoryName)
        }
    }
}
