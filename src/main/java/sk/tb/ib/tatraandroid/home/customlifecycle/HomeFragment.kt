package sk.tb.ib.tatraandroid.home.customlifecycle

import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.home.Tab

abstract class HomeFragment : ProjectBaseFragment() {
  /**
   * Nullable, so a fragment is allowed to report no tab.
   */
  abstract val tab: Tab?
}
