/*
 * Launches a generic form screen by choosing the fragment from the intent extras.
 */
package sk.tb.ib.tatraandroid.genericforms

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.types.forms.screens.DocumentView
import sk.tb.mobapp.types.forms.screens.ListScreen
import strings.E

class GenericFormPublicActivity : BaseActivity() {
    override fun onCreatePane(): Fragment {
        val key = E.a(47399)
        // From API 33 the typed getSerializableExtra is used, and on older versions an unchecked
        // lookup with a safe cast. Both yield null when the extra is missing or of another type,
        // and then the !! throws.
        val data = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(key,
                GenericScreenData::class.java)
            else -> intent.getSerializableExtra(key) as? GenericScreenData
        }!!

        val screen = data.screen
        val acceptation = intent.getBooleanExtra(E.a(47400), false)

        // The acceptation flag is checked before the screen type, so it wins even for a document
        // or list screen. Only the list fragment receives data directly.
        return when {
            acceptation -> GenericFormAcceptationFragment()
            screen is DocumentView -> GenericFormDocumentFragment()
            screen is ListScreen -> GenericListFragment.newInstance(data)
            else -> GenericFormFragment()
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) { /*noop*/ }
    override fun afterResume() { /*noop*/ }
}
