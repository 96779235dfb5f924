/*
 * Shows the bank tab of the home screen's lite skin by inflating a view binding and filling it
 * from a view model and the shared data store. Observers on account balances, accounts with
 * balance type and investment data are tied to the view lifecycle, and each update goes to a
 * binding method. Pull-to-refresh asks the view model to reload everything. The options menu
 * either opens a bottom-sheet menu of shortcuts to other screens or opens the client profile, and
 * every selection is logged to analytics before it is handled.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.FirebaseApi
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.beneficiary.list.BeneficiaryListActivity
import sk.tb.ib.tatraandroid.activity.ContractDocDocumentListActivity
import sk.tb.ib.tatraandroid.activity.viamo.ViamoProfilesMobileActivity
import sk.tb.ib.tatraandroid.clientprofile.ClientProfileActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.BottomSheetMenuBinding
import sk.tb.ib.tatraandroid.databinding.FragmentBankLiteBinding
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.product_catalog.ProductCatalogActivity
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

class BankLiteFragment : HomeFragment() {

    override val tab: Tab = Tab.LiteSkin.BANK.instance

    lateinit var binding: FragmentBankLiteBinding

    /**
     * Reports the private flag, which starts as false and is not changed anywhere in this class.
     */
    override fun isNavigationEnabled(): Boolean = navigationEnabled
    private var navigationEnabled = false

    /**
     * The lambda builds the view model from the api, event bus and data store singletons. The
     * `viewModel` property below is delegated to this delegate.
     */
    private val viewModelDelegate = ViewModelDelegate(BankLiteViewModel::class) {
        BankLiteViewModel(singletons.api(), singletons.eventBus(), singletons.appDataStore())
    }
    internal val viewModel by viewModelDelegate

    override fun getTitleText(): String = string(R.string.menu_item_banka)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Logs only on the first creation. When the fragment is re-created from saved state, such
        // as after rotation, the bundle is non-null and the event is not logged again.
        if (savedInstanceState == null) {
            FirebaseApi.log(E.a(67345))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBankLiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshAll()
            // The spinner is hidden right after the reload is started, not when the data arrives,
            // so it does not show loading progress.
            binding.refreshLayout.isRefreshing = false
        }

        // Observing with `viewLifecycleOwner` stops updates once the view is destroyed, so
        // callbacks never touch a binding that belongs to a discarded view.
        dataStore().observeAccountBalances(viewLifecycleOwner) {
            updateSavingsView(it)
        }

        viewModel.accountsWithBalanceType.observeValue(viewLifecycleOwner) {
            bindAccountsData(it)
        }

        viewModel.ddsOrInvestment.observeValue(viewLifecycleOwner) {
            bindInvestments(it)
        }

        loadLoans()
        initAccounts()
        initSavings()
        initInvestment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // One of three events is chosen by item id. The `else` event covers every other item,
        // including those passed on to `super`.
        analyticsService.log(
            when (item.itemId) {
                android.R.id.home -> E.a(67349)
                R.id.profile_item -> E.a(67348)
                else -> E.a(67347)
            }
        )

        return when (item.itemId) {
            android.R.id.home -> {
                showMenu()
                true
            }

            R.id.profile_item -> {
                ClientProfileActivity.start(requireActivity())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The view model's view states are advanced before `super.onDestroy()` runs.
     */
    override fun onDestroy() {
        viewModel.advanceAllViewStates()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu first drops any items added earlier, so only this fragment's menu
        // resource is shown.
        menu.clear()
        inflater.inflate(R.menu.bank_lite_fragment_menu, menu)
    }

    private fun showMenu() {

        showDialog(
            MenuBottomSheetFragment(
                bindingHandler = { fragment, binding: BottomSheetMenuBinding ->
                    binding.fifthLayout.visibleIf(dataStore().userSettings.value?.isProductCatalogAvailable == true)

                    binding.fourthLayout.setOnClickListener {
                        // Each entry starts its screen through the sheet's `dismissWith`, so a tap
                        // both dismisses the sheet and opens the target activity from this
                        // fragment's host activity.
                        fragment.dismissWith {
                            ProductCatalogActivity.start(requireActivity())
                        }
                    }

                    binding.firstLayout.setOnClickListener {
                        fragment.dismissWith {
                            BeneficiaryListActivity.start(requireActivity())
                        }
                    }

                    binding.sixthLayout.setOnClickListener {
                        fragment.dismissWith {
                            ViamoProfilesMobileActivity.start(requireActivity(), null, false)
                        }
                    }

                    binding.secondLayout.setOnClickListener {
                        fragment.dismissWith {
                            ContractDocDocumentListActivity.start(requireActivity())
                        }
                    }

                    binding.thirdLayout.setOnClickListener {
                        fragment.dismissWith {
                            WebActivity.startHelp(requireActivity(), WebActivity.HelpType.INDEX)
                        }
                    }
                }
            )
        )
    }

}
