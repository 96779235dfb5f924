package sk.tb.ib.tatraandroid.home.customlifecycle

import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.home.Tab

abstract class HomeFragment : ProjectBaseFragment() {
  /**
   * Nullable, so a fragment is allowed to report no tab.
   */
  abstract val tab: Tab?

  /**
   * Whether the home screen offers its navigation while this fragment is shown.
   */
  open fun isNavigationEnabled(): Boolean = true

  open fun isDrawerEnabled(): Boolean = isNavigationEnabled()

  /**
   * True hides home's bottom bar or lite menu while this fragment is shown.
   */
  open fun isNavigationHidden(): Boolean = false

  open fun setNavigationHidden(hidden: Boolean) {}

  /**
   * The analytics name of the screen, tracked each time the fragment resumes; null tracks none.
   */
  open fun getScreenName(): String? = null

  /**
   * Whether the fragment shows in the full skin (true) or the lite one; a fragment that serves both
   * skins sets it when it is created.
   */
  var fullSkin: Boolean = true
    private set

  fun setFullSkinMode(fullSkin: Boolean) {
    this.fullSkin = fullSkin
  }

  /**
   * The app's data store, as the home fragments call it.
   */
  fun dataStore(): AppDataStore = appDataStore()

  /**
   * The home screen that hosts this fragment.
   */
  fun navigator(): Navigator = requireActivity() as Navigator

  override fun onResume() {
    super.onResume()
    getScreenName()?.let { analytics.trackScreen(it) }
  }
}
