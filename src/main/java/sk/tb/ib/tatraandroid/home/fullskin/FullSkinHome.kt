/*
 * Runs the full-skin home screen: it keeps one lazily built instance of each tab fragment, wires
 * the bottom-bar buttons to them and records which fragment is current. setup must run first,
 * because it stores the intent and binding that showFragment, the withdrawal fragment and
 * setBottomBarHidden read. setup also starts observing account balances and the configured custom
 * tab, picks the opening fragment and installs throttled click listeners. Tabs that need a check
 * pass it to a PredicateSelectionListener together with their analytics and show actions, and a
 * failing check shows its own dialog. showFragment marks the matching bottom-bar button and hands
 * the fragment to HomeActions.bindFragment, while the payment button opens a payment flow instead
 * of a fragment.
 */
package sk.tb.ib.tatraandroid.home.fullskin

import sk.tb.ib.tatraandroid.injection.helloDataStore
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.HomeController
import sk.tb.ib.tatraandroid.atm.withdrawal.AtmWithdrawalCreateFragment
import sk.tb.ib.tatraandroid.common.isDebugBuild
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.common.logWarning
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.dashboardconfig.CustomHomeTab
import sk.tb.ib.tatraandroid.databinding.ActivityHomeBinding
import sk.tb.ib.tatraandroid.fragment.DashboardFragment
import sk.tb.ib.tatraandroid.home.HomeActions
import sk.tb.ib.tatraandroid.home.PredicateSelectionListener
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.home.navigation.NavigationFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.movements.AccountMovementListFragment
import sk.tb.ib.tatraandroid.movements.ShowAs
import sk.tb.ib.tatraandroid.payment.PaymentRequestFormFragment
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.product_catalog.ProductCatalogFragment
import sk.tb.ib.tatraandroid.safe2spend.Safe2SpendFragment
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.setDrawable
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.settings.types.ApplicationSkin
import strings.E

/**
 * HomeController for ApplicationSkin.FULL; it needs the activity to be a BaseActivity whenever the
 * payment button is used.
 */
class FullSkinHome(
    private val actions: HomeActions,
    private val singletons: Singletons,
    private val fragmentManager: FragmentManager,
    private val activity: FragmentActivity,
) : HomeController {
    /**
     * Both are set in setup. Touching either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var intent: Intent
    private lateinit var binding: ActivityHomeBinding

    /**
     * Both services are fetched once, when the object is constructed, and reused by every
     * listener.
     */
    private val analytics = singletons.analyticsService()
    private val dataStore = singletons.appDataStore()

    // Set once account balances are loaded; gates ATM withdrawal and movements.
    private var hasAccounts = false

    /**
     * Each lazy holds at most one instance, so switching tabs reuses the same fragment objects.
     */
    private val dashboardLazy = lazy { DashboardFragment() }
    private val movementsLazy = lazy { AccountMovementListFragment.newInstance(ShowAs.AccountPicker) }
    private val othersLazy = lazy { NavigationFragment() }
    /**
     * Reads the intent only on first access, so the withdrawal fragment must not be created before
     * setup sets intent. Once created, it keeps that first flag even if onNewIntent swaps the
     * intent later. It defaults to true when the extra is absent.
     */
    private val withdrawalLazy = lazy { AtmWithdrawalCreateFragment.newInstance(intent.getBooleanExtra(E.a(35187), true)) }
    private val paymentRequestLazy = lazy { PaymentRequestFormFragment() }
    private val safe2spendLazy = lazy { Safe2SpendFragment() }
    private val offersLazy = lazy { ProductCatalogFragment() }

    private val dashboardFragment: DashboardFragment
        get() = dashboardLazy.value

    private val movementsFragmentInstance: AccountMovementListFragment
        get() = movementsLazy.value

    private val othersFragment: NavigationFragment
        get() = othersLazy.value

    private val withdrawalFragment: AtmWithdrawalCreateFragment
        get() = withdrawalLazy.value

    private val paymentRequestFragment: PaymentRequestFormFragment
        get() = paymentRequestLazy.value

    private val safe2SpendFragment: Safe2SpendFragment
        get() = safe2spendLazy.value

    private val offersFragment: ProductCatalogFragment
        get() = offersLazy.value

    /**
     * Null until the first showFragment call, which setup always makes except for the payment tab.
     */
    private var currentFragment: HomeFragment? = null

    override fun getCurrentFragment(): HomeFragment? = currentFragment

    /**
     * The tabs in the order of the bottom bar.
     */
    override fun getTabs(): List<Tab> =
        listOf(Tab.FullSkin.HOME, Tab.FullSkin.TRANSACTION, Tab.FullSkin.PAYMENT, Tab.FullSkin.CUSTOM, Tab.FullSkin.MORE)

    /**
     * Building this list forces every lazy fragment into existence, including withdrawal. That is
     * why it must not be read before setup.
     */
    override val fragments: List<HomeFragment>
        get() = listOf(
            dashboardFragment,
            movementsFragmentInstance,
            withdrawalFragment,
            paymentRequestFragment,
            safe2SpendFragment,
            offersFragment,
            othersFragment,
        )

    override fun setup(
        savedInstanceState: Bundle?,
        intent: Intent,
        binding: ActivityHomeBinding,
        lifecycleOwner: LifecycleOwner,
        tab: Tab
    ) {
        this.binding = binding
        this.intent = intent

        // A null result or a null accounts list sets hasAccounts to false; an error leaves the
        // previous value in place.
        dataStore.observeAccountBalance(lifecycleOwner, object : SimpleObserver<AccountBalanceResult>() {
            override fun onSuccess(value: AccountBalanceResult?) {
                hasAccounts = value?.accounts?.isNotEmpty() ?: false
            }

            override fun onError(error: Throwable) {
                logError(this, E.a(17635), error)
            }
        })

        // Rebinds the custom bottom-bar tab whenever the configured tab changes.
        observeChanges<CustomHomeTab>(
            dataStore.customHomeTab(),
            lifecycleOwner
        ) { selectedTab ->
            val customTabView = binding.bottomBar.customTab
            // Text and icon come from the selected CustomHomeTab, so changing the configured tab
            // changes the button's look as well as its action.
            customTabView.text = customTabView.string(selectedTab.titleRes)
            customTabView.setDrawable(top = selectedTab.iconRes)
            // A new TimeToken is built each time the configured tab changes, and it is not shared
            // with the other four buttons.
            customTabView.setOnClickListener(
                ClickThrottler(
                    TimeToken(500L),
                    PredicateSelectionListener(
                        { validateTab(selectedTab) },
                        { analytics.trackEvent(selectedTab.analyticsEvent) },
                        { showFragment(createTabFragment(selectedTab)) }
                    )
                )
            )
        }

        // Chooses the opening fragment from the requested tab; any tab not listed logs a warning
        // and falls back to the dashboard.
        if (tab == Tab.FullSkin.HOME) {
            showFragment(dashboardFragment)
        } else if (tab == Tab.FullSkin.TRANSACTION) {
            showFragment(movementsFragmentInstance)
        } else if (tab == Tab.FullSkin.PAYMENT) {
            if (isDebugBuild()) {
                throw RuntimeException(E.a(40129) + tab)
            }
        } else if (tab == Tab.FullSkin.CUSTOM) {
            // When the configured custom tab has no value yet, the withdrawal fragment is shown,
            // which is why intent must already be set above.
            val customTab = dataStore.customHomeTab().value
            val customFragment = createTabFragment(customTab ?: CustomHomeTab.WITHDRAWAL)
            showFragment(customFragment)
        } else if (tab == Tab.FullSkin.MORE) {
            showFragment(othersFragment)
        } else {
            logWarning(this, E.a(40130) + tab + E.a(40131))
            showFragment(dashboardFragment)
        }

        // One TimeToken instance is shared by the home, transaction, payment and more buttons.
        val token = TimeToken(500L)
        with(binding.bottomBar) {
            homeTab.setOnClickListener(
                ClickThrottler(token) {
                    analytics.trackEvent(E.a(40106))
                    showFragment(dashboardFragment)
                }
            )

            // The check runs checkMovementsAvailable, which reports its own dialog when it returns
            // false.
            transactionTab.setOnClickListener(
                ClickThrottler(
                    token,
                    PredicateSelectionListener(
                        this@FullSkinHome::checkMovementsAvailable,
                        { analytics.trackEvent(E.a(56833)) },
                        { showFragment(movementsFragmentInstance) }
                    )
                )
            )

            paymentTab.setOnClickListener(
                ClickThrottler(token) {
                    analytics.trackEvent(E.a(40108))
                    openPaymentStarter()
                }
            )

            moreTab.setOnClickListener(
                ClickThrottler(token) {
                    analytics.trackEvent(E.a(40110))
                    showFragment(othersFragment)
                }
            )
        }
    }

    /**
     * The three dialog helpers pass the same title and button strings and differ only in the
     * numeric code and the message resource.
     */
    private fun showNoAccountsDialog() {
        TatraDialogHelper.showDialog(
            activity,
            fragmentManager,
            null,
            202,
            activity.string(2131953583),
            activity.string(2131954348),
            activity.string(2131953534),
            null,
            null,
            false
        )
    }

    private fun showServiceOfflineDialog() {
        TatraDialogHelper.showDialog(
            activity,
            fragmentManager,
            null,
            200,
            activity.string(2131953583),
            activity.string(2131951650),
            activity.string(2131953534),
            null,
            null,
            false
        )
    }

    /**
     * The unchecked cast throws ClassCastException if the hosting activity is not a BaseActivity.
     */
    private fun openPaymentStarter() {
        PaymentStarter.start(activity as BaseActivity)
    }

    /**
     * Needs binding from setup; calling it earlier throws UninitializedPropertyAccessException.
     */
    override fun showFragment(fragment: HomeFragment) {
        val tab = fragment.tab

        // Only four tabs have a bottom-bar button, so a fragment whose tab is anything else, such
        // as PAYMENT, ends in the RuntimeException.
        val selectedTab = when {
            tab == Tab.FullSkin.HOME -> binding.bottomBar.homeTab
            tab == Tab.FullSkin.TRANSACTION -> binding.bottomBar.transactionTab
            tab == Tab.FullSkin.CUSTOM -> binding.bottomBar.customTab
            tab == Tab.FullSkin.MORE -> binding.bottomBar.moreTab
            else -> throw RuntimeException(E.a(40122) + fragment)
        }

        with(binding.bottomBar) {
            val tabs = listOf(homeTab, transactionTab, customTab, moreTab)

            // Exactly one of the four buttons ends up selected; for a CUSTOM fragment only
            // customTab is selected.
            tabs.forEach { it.isSelected = it == selectedTab }
        }

        // currentFragment is updated before bindFragment, so getCurrentFragment already returns
        // the new fragment during that call.
        currentFragment = fragment
        actions.bindFragment(fragment)
    }

    /**
     * Creates the dashboard fragment on first call if no tab has shown it yet.
     */
    override fun getDashboard() = dashboardFragment

    /**
     * Accounts are checked first, so with no accounts the no-accounts dialog shows even when the
     * ATM service is also offline. The check uses == false, so a null systemInfo or a null flag
     * counts as online.
     */
    private fun checkAtmAvailable(): Boolean {
        if (!hasAccounts) {
            showNoAccountsDialog()
            return false
        }
        if (singletons.helloDataStore.systemInfo()?.isAtmServiceOnline == false) {
            showServiceOfflineDialog()
            return false
        }

        return true
    }

    /**
     * The order is the reverse of checkAtmAvailable: an offline movements service shows the
     * offline dialog before hasAccounts is looked at. For example, with no accounts and the
     * service online, the no-movements dialog shows and the method returns false.
     */
    private fun checkMovementsAvailable(): Boolean {
        if (singletons.helloDataStore.systemInfo()?.isServiceMovementOnline == false) {
            showServiceOfflineDialog()
            return false
        }

        if (!hasAccounts) {
            showNoMovementsDialog()
            return false
        }

        return true
    }

    private fun showNoMovementsDialog() {
        TatraDialogHelper.showDialog(
            activity,
            fragmentManager,
            null,
            201,
            activity.string(2131953583),
            activity.string(2131954347),
            activity.string(2131953534),
            null,
            null,
            false
        )
    }

    /**
     * The when covers every CustomHomeTab, and SAFE2SPEND is always allowed.
     */
    private fun validateTab(tab: CustomHomeTab): Boolean {
        return when (tab) {
            CustomHomeTab.WITHDRAWAL -> checkAtmAvailable()
            CustomHomeTab.PAYMENT_REQUEST -> checkPaymentRequestAvailable()
            CustomHomeTab.SAFE2SPEND -> true
            CustomHomeTab.OFFERS -> checkProductCatalogAvailable()
        }
    }

    /**
     * Missing user settings count as available; only a loaded setting with the catalog turned off
     * shows the error dialog.
     */
    private fun checkProductCatalogAvailable(): Boolean {
        val userSettings = singletons.appDataStore().userSettings().value

        return if (userSettings == null || userSettings.isProductCatalogAvailable) {
            true
        } else {
            showErrorDialog(activity, activity.string(2131953506))
            false
        }
    }

    /**
     * The dialog is shown through the activity's own supportFragmentManager, and the result
     * returned is a second read of isPaymentRequestAllowed.
     */
    private fun checkPaymentRequestAvailable(): Boolean {
        if (!dataStore.isPaymentRequestAllowed()) {
            TatraDialogHelper.showMessageDialog(activity, activity.supportFragmentManager, activity.getString(2131954988))
        }
        return dataStore.isPaymentRequestAllowed()
    }

    /**
     * Returns the cached lazy instance, so the first WITHDRAWAL lookup reads its flag from
     * whatever intent is stored at that moment.
     */
    private fun createTabFragment(tab: CustomHomeTab): HomeFragment {
        return when (tab) {
            CustomHomeTab.WITHDRAWAL -> withdrawalFragment
            CustomHomeTab.PAYMENT_REQUEST -> paymentRequestFragment
            CustomHomeTab.SAFE2SPEND -> safe2SpendFragment
            CustomHomeTab.OFFERS -> offersFragment
        }
    }

    /**
     * The stored intent is replaced first, so a withdrawal fragment created here reads its flag
     * from this new intent. The extra is removed after use, so handling the same intent again does
     * not reopen withdrawal.
     */
    override fun onNewIntent(intent: Intent) {
        this.intent = intent
        val extraKey = E.a(40124)
        if (intent.getBooleanExtra(extraKey, false)) {
            showFragment(withdrawalFragment)
            intent.removeExtra(extraKey)
        }
    }

    override val skin: ApplicationSkin
        get() = ApplicationSkin.FULL

    /**
     * Needs binding from setup, like showFragment.
     */
    override fun setBottomBarHidden(hide: Boolean) {
        binding.bottomBar.root.goneIf(hide)
    }

    companion object
}
