/*
 * Lets a fragment open a search field control screen and receive a result. start stores the
 * request code, an optional title and the SearchField as extras, then launches through the
 * fragment's startActivityForResult. onCreatePane reads a field, a title and an int back to build
 * SearchFieldControlFragment.
 */
package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.fragment.SearchFieldControlFragment
import sk.tb.mobapp.types.forms.controls.SearchField
import strings.E

class SearchFieldControlActivity : BaseActivity() {

    override val isSecure = true

    companion object {
        @JvmStatic
        fun start(activity: Activity, fragment: Fragment, field: SearchField, title: String?, requestCode: Int) {
            val intent = Intent(activity, SearchFieldControlActivity::class.java)
            intent.putExtra(E.a(2441), requestCode)
            intent.putExtra(E.a(2442), title)
            intent.putExtra(E.a(2443), field)
            fragment.startActivityForResult(intent, 101)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }

    override fun onCreatePane(): Fragment {
        // The cast throws if the extra is missing or holds another type. The int extra falls back
        // to -1 when it is absent.
        val field = intent.getSerializableExtra(E.a(12221))
        return SearchFieldControlFragment.newInstance(field as SearchField, intent.getStringExtra(E.a(12223)), intent.getIntExtra(E.a(12224), -1))
    }

}
