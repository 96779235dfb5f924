/*
 * Drives the lite-skin home screen. It creates four tab fragments lazily, marks the matching
 * lite-menu item as selected and hands the chosen fragment to HomeActions.bindFragment. setup must
 * run first: it stores the binding, opens the starting tab and wires the menu click listeners, and
 * every later tab switch goes through showFragment. The payment item starts a separate flow
 * through PaymentStarter instead of showing a fragment, so it is never selected and is absent from
 * fragments. currentFragment is the only switching state and holds the last fragment shown.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.HomeController
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardDetailLocation
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment
import sk.tb.ib.tatraandroid.common.isDebugBuild
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.databinding.ActivityHomeBinding
import sk.tb.ib.tatraandroid.home.HomeActions
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.home.liteskin.bank.BankLiteFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.OverviewLiteFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.settings.types.ApplicationSkin
import strings.E

/**
 * Implements HomeController for ApplicationSkin.LITE; the activity passed in is used only to start
 * the payment flow.
 */
class LiteSkinHome(
    private val homeActions: HomeActions,
    singletons: Singletons,
    private val activity: BaseActivity
) : HomeController {

    /**
     * Both lateinit fields are assigned only in setup, so setBottomBarHidden and showFragment throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var intent: Intent
    private lateinit var binding: ActivityHomeBinding
    private val analytics: TBAnalyticsService = singletons.analyticsService()

    /**
     * Each fragment sits behind a lazy delegate, so it is created on first access from
     * showFragment, the fragments list or getDashboard, and that same instance is reused
     * afterwards.
     */
    private val dashboardLazy = lazy { DashboardLiteFragment.newInstance(DashboardLiteFragment.Configuration.DASHBOARD) }
    private val dashboardFragment by dashboardLazy

    private val overviewLazy = lazy { OverviewLiteFragment() }
    private val overviewFragment by overviewLazy

    private val cardsLazy = lazy { CardsFragment.newInstance(CardsFragment.ShowAs.MultiCard(CardDetailLocation.LITE_SKIN)) }
    private val cardsFragment by cardsLazy

    private val bankLazy = lazy { BankLiteFragment() }
    private val bankFragment by bankLazy

    /**
     * Null until the first showFragment call; setup with the PAYMENT tab leaves it null because
     * that branch shows nothing.
     */
    private var currentFragment: HomeFragment? = null

    override fun getCurrentFragment(): HomeFragment? = currentFragment

    /**
     * The tabs in the order of the lite menu.
     */
    override fun getTabs(): List<Tab> =
        listOf(Tab.LiteSkin.HOME, Tab.LiteSkin.OVERVIEW, Tab.LiteSkin.PAYMENT, Tab.LiteSkin.CARDS, Tab.LiteSkin.BANK)

    override fun setBottomBarHidden(hidden: Boolean) {
        binding.liteMenu.root.goneIf(hidden)
    }

    override fun showFragment(fragment: HomeFragment) {
        // Picks the menu item by the fragment's runtime type; any other HomeFragment type throws,
        // so a new tab fragment needs its own branch here.
        val containerView = when (fragment) {
            is DashboardLiteFragment -> binding.liteMenu.dashboardItem
            is OverviewLiteFragment -> binding.liteMenu.overviewItem
            is CardsFragment -> binding.liteMenu.cardsItem
            is BankLiteFragment -> binding.liteMenu.bankItem
            else -> throw RuntimeException(E.a(10419) + fragment)
        }

        val leftMenu = binding.liteMenu

        // All five items, payment included, are cleared before one is selected, so exactly one
        // item stays selected after each switch.
        listOf(
            leftMenu.dashboardItem,
            leftMenu.overviewItem,
            leftMenu.paymentItem,
            leftMenu.cardsItem,
            leftMenu.bankItem
        ).forEach {
            it.isSelected = false
        }
        containerView.isSelected = true
        // currentFragment is set before bindFragment, so getCurrentFragment already returns the
        // new fragment while HomeActions binds it.
        currentFragment = fragment
        homeActions.bindFragment(fragment)
    }

    /**
     * New intents are ignored. The intent kept from setup is never replaced.
     */
    override fun onNewIntent(intent: Intent) {
    }

    /**
     * Reading this list forces all four lazy fragments to be created; the payment tab has no
     * entry.
     */
    override val fragments: List<HomeFragment>
        get() = listOf(
            dashboardFragment,
            overviewFragment,
            cardsFragment,
            bankFragment
        )

    override val skin: ApplicationSkin
        get() = ApplicationSkin.LITE

    override fun setup(bundle: Bundle?, intent: Intent, binding: ActivityHomeBinding, owner: LifecycleOwner, tab: Tab) {
        this.intent = intent
        this.binding = binding

        // Each branch compares against a tab's instance; any tab not listed is logged and falls
        // back to the dashboard.
        when (tab) {
            Tab.LiteSkin.HOME.instance -> {
                showFragment(dashboardFragment)
            }

            Tab.LiteSkin.OVERVIEW.instance -> {
                showFragment(overviewFragment)
            }

            // The payment tab has no fragment of its own
            Tab.LiteSkin.PAYMENT.instance -> {
                // In debug builds, starting on the payment tab fails at once; release builds
                // continue with no fragment shown and no menu item selected.
                if (isDebugBuild()) {
                    throw RuntimeException(E.a(10425))
                }
            }

            Tab.LiteSkin.CARDS.instance -> {
                showFragment(cardsFragment)
            }

            Tab.LiteSkin.BANK.instance -> {
                showFragment(bankFragment)
            }

            else -> {
                logError(this, E.a(10426) + tab + E.a(10427))
                showFragment(dashboardFragment)
            }
        }

        // Listeners are attached only after the starting fragment is shown, so opening the first
        // tab sends no analytics event; each click sends its event and then switches tab.
        binding.liteMenu.dashboardItem.setOnClickListener {
            analytics.trackEvent(E.a(20063))
            showFragment(dashboardFragment)
        }

        binding.liteMenu.overviewItem.setOnClickListener {
            analytics.trackEvent(E.a(20068))
            showFragment(overviewFragment)
        }

        binding.liteMenu.paymentItem.setOnClickListener {
            analytics.trackEvent(E.a(20080))
            PaymentStarter.start(activity)
        }

        binding.liteMenu.cardsItem.setOnClickListener {
            analytics.trackEvent(E.a(20096))
            showFragment(cardsFragment)
        }

        // This listener sits on bankItemLayout, while showFragment marks bankItem as selected.
        binding.liteMenu.bankItemLayout.setOnClickListener {
            analytics.trackEvent(E.a(20021))
            showFragment(bankFragment)
        }
    }

    /**
     * Returns the lazily created dashboard, creating it here if no tab has shown it yet.
     */
    override fun getDashboard(): DashboardLiteFragment {
        return dashboardFragment
    }


}
