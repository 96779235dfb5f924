package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.viewModel
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.types.forms.actions.Action

/**
 * The base of the app's fragments shown in a BaseActivity: it builds the content view from the
 * subclass's hook, fills the options menu from createOptionsMenu, shows the screen title in the
 * action bar, and reaches the app's services and the hosting activity's progress and keyboard.
 */
abstract class ProjectBaseFragment : Fragment() {

    val singletons: Singletons
        get() = TatraApp.singletons()

    val analytics: TBAnalyticsService
        get() = singletons.analyticsService

    val tracker: TBAnalyticsService
        get() = analytics

    val analyticsService: TBAnalyticsService
        get() = analytics

    fun tracker(): TBAnalyticsService = analytics

    fun analytics(): TBAnalyticsService = analytics

    val eventBus: EventBus
        get() = singletons.eventBus

    fun eventBus(): EventBus = eventBus

    val appDataStore: AppDataStore
        get() = singletons.appDataStore

    fun appDataStore(): AppDataStore = appDataStore

    /**
     * The hosting activity; read only while the fragment is attached.
     */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    fun baseActivity(): BaseActivity = baseActivity

    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    /**
     * The fragment's content; subclasses override one of the three forms.
     */
    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)

    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateContentView(inflater, container, savedInstanceState)

    open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container, savedInstanceState)

    /**
     * The title shown in the action bar while this fragment is shown; null keeps the current one.
     */
    open fun getScreenTitle(): String? = getTitleText()

    open fun getTitleText(): String? = null

    open fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        createOptionsMenu(menu, inflater)
    }

    fun refreshOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * Asked by the hosting activity on back; true when the fragment handled it.
     */
    open fun onBackPressed(closeRequested: Boolean): Boolean = false

    /**
     * A generic form's action runs through the host screen's form helper.
     */
    open fun performAction(action: Action) {
        baseActivity.performAction(action)
    }

    override fun onResume() {
        super.onResume()
        getScreenTitle()?.let { baseActivity.setActionbarTitle(it) }
    }

    fun showProgress(@StringRes message: Int = R.string.common_loading) {
        (activity as? BaseActivity)?.showProgress(message)
    }

    fun hideProgress() {
        (activity as? BaseActivity)?.hideProgress()
    }

    fun showKeyboard(view: View) {
        (activity as? BaseActivity)?.showKeyboard(view)
    }

    fun hideKeyboard() {
        (activity as? BaseActivity)?.hideKeyboard()
    }

    fun hasArgument(key: String): Boolean = arguments?.containsKey(key) == true

    /**
     * A view model of this fragment, built from the app's singletons when first read.
     */
    fun <VM : ViewModel> lazyViewModel(viewModelClass: Class<VM>, create: (Singletons) -> VM): Lazy<VM> =
        lazy(LazyThreadSafetyMode.NONE) { viewModel(viewModelClass) { create(singletons) } }

    /**
     * The app-wide instance of the type, which the app's singletons keep; create makes it on first
     * use, so that fragments share one.
     */
    fun <T> lazyInject(type: Class<T>, create: (Singletons) -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { singletons.instanceOf(type, create) }
}
