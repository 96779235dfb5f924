package sk.tb.ib.tatraandroid.home.liteskin.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingFragment

/**
 * The overview tab of the lite skin. It shows the spending overview.
 */
class OverviewLiteFragment : HomeFragment() {

    override val tab: Tab = Tab.LiteSkin.OVERVIEW

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.frame }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored child fragment is put back by the fragment manager itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, SpendingFragment())
                .commit()
        }
    }
}
