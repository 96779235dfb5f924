/*
 * Builds a menu fragment whose rows appear or hide according to the user settings in the app data
 * store, and whose badges follow unread-message counts. Row clicks go to the navigationViewModel
 * held by the host activity, and its loaders report back through single-event observers. Three
 * flows share one order: private documents, a FAT portal URL and document signing. An init loader
 * yields a GenericInitResult, PIN authorization is started with a request code, and the matching
 * commit is sent. The target screen then opens either from the commit loader's event or from
 * onActivityResult with RESULT_OK. A progress dialog shown when a flow starts is hidden by the
 * open helper or init observer that ends it.
 */
package sk.tb.ib.tatraandroid.home.navigation

import android.content.Intent
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.PrivateDocumentListActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.DocumentSigningCommitProvider
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.FatPortalCommitProvider
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.PrivateBankingCommitProvider
import sk.tb.ib.tatraandroid.common.hideProgressDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.showProgressDialog
import sk.tb.ib.tatraandroid.databinding.FragmentDrawerMenuBinding
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.showLogoutDialog
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.model.UnreadMessages
import sk.tb.ib.tatraandroid.private_banking.DocumentSigningListActivity
import sk.tb.ib.tatraandroid.search.SearchActivity
import sk.tb.ib.tatraandroid.tam.openUrl
import sk.tb.ib.tatraandroid.tam.lump_sum_investment.TamLumpSumInvestmentAmountActivity
import sk.tb.ib.tatraandroid.tam.lump_sum_investment.TamLumpSumRequestsListActivity
import sk.tb.ib.tatraandroid.view.MenuItem
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.fatportal.GetFatPortalUrlCommitResult
import sk.tb.mobapp.investment.types.InvestmentMutualFundsInformationsUrl
import sk.tb.mobapp.ras.types.RasUnreadMessages
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.types.GenericInitResult
import strings.E

/**
 * Opens ContactsLoadingActivity, which loads the contact form, performs its action and then
 * finishes.
 */
fun BaseActivity.startContactsLoading() {
    startActivity(Intent(this, ContactsLoadingActivity::class.java))
}

class NavigationFragment : HomeFragment() {
    /**
     * _binding is set only between createView and onDestroyView. The binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentDrawerMenuBinding? = null
    private val binding get() = _binding!!
    private val sessionService by lazy { singletons.appComponent().sessionService() }
    /**
     * Lazy, so baseActivity() is read only once the fragment is in use. The view model belongs to
     * the host activity, so its state is shared with that activity rather than tied to this
     * fragment.
     */
    private val viewModel by lazy { baseActivity().navigationViewModel }
    override val tab = Tab.FullSkin.MORE.instance
    /**
     * Falls back to the generic menu label when search is unavailable or the user settings are
     * still null.
     */
    override fun getTitleText(): String = when (appDataStore().userSettingsLiveData.value?.isSearchAvailable) {
        true -> E.a(61620)
        else -> getString(R.string.base_label_menu)
    }

    /**
     * Constant false, so isDrawerEnabled always reports the drawer as disabled for this screen.
     */
    private val drawerEnabled = false

    override fun isDrawerEnabled() = drawerEnabled

    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        // Clearing first drops any items already in the menu, so exactly one resource is shown:
        // the full menu for the FULL skin, and the other menu for every other skin.
        menu.clear()
        inflater.inflate(
            when {
                appDataStore().currentSkin() == ApplicationSkin.FULL -> R.menu.fragment_navigation_menu
                else -> R.menu.fragment_navigation_menu_4all
            },
            menu
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawerMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code matches one PIN authorization started in
        // observeViewModelLifecycleOwners. A result other than RESULT_OK opens nothing.
        when (requestCode) {
            REQUEST_SITE_CODE_FOR_PB -> {
                if (resultCode == Activity.RESULT_OK) {
                    openPrivateDocuments()
                }
            }
            REQUEST_SITE_CODE_FOR_PB_FAT -> {
                // The portal flow needs its commit result in the extras. Without that extra, the
                // result is ignored even on RESULT_OK.
                if (resultCode == Activity.RESULT_OK && data?.hasExtra(E.a(61622)) == true) {
                    val result = data.getSerializableExtra(E.a(61622)) as GetFatPortalUrlCommitResult
                    openFatPortalUrl(result)
                }
            }
            REQUEST_SITE_CODE_FOR_SIGNING -> {
                if (resultCode == Activity.RESULT_OK) {
                    openDocumentSigningList()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that createOptionsMenu and onOptionsItemSelected take part in the host's
        // options menu.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            // The home/up button opens search instead of navigating up.
            android.R.id.home -> SearchActivity.start(baseActivity())
            // The second argument tells the logout dialog whether the FULL skin is active.
            R.id.action_unpair -> showLogoutDialog(baseActivity(), appDataStore().currentSkin() == ApplicationSkin.FULL)
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled ids return true to mark the click consumed, and all others go to the superclass.
        return true
    }

    private fun openDocumentSigningList() {
        // Closes the progress dialog from the start of the flow, whether a commit event or an
        // activity result reached this point.
        hideProgressDialog(requireActivity())
        DocumentSigningListActivity.start(requireActivity())
    }

    private fun openFatPortalUrl(result: GetFatPortalUrlCommitResult) {
        hideProgressDialog(requireActivity())
        // Opens result.url with an implicit intent, so another app on the device handles it.
        val intent = Intent(E.a(61607), Uri.parse(result.url))
        startActivity(intent)
    }

    private fun openPrivateDocuments() {
        hideProgressDialog(requireActivity())
        PrivateDocumentListActivity.start(requireActivity())
    }

    private fun updatePrivateBankingItems(depositoryAllowed: Boolean, fatPortalEnabled: Boolean) {
        // Worked cases: both flags false hide the whole secondary menu. Depository only shows
        // filterItem, and portal only shows restoreItem. The divider appears only when both flags
        // are true.
        if (!depositoryAllowed && !fatPortalEnabled) {
            binding.secondaryMenu.gone()
        } else {
            binding.secondaryMenu.visible()
            binding.filterItem.visibleIf(depositoryAllowed)
            binding.restoreItem.visibleIf(fatPortalEnabled)
            binding.footerDivider.visibleIf(fatPortalEnabled && depositoryAllowed)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every settings change. A null value leaves row visibility as it was but still
        // resets the name row to the fallback text.
        appDataStore().observeUserSettings(viewLifecycleOwner, object : SimpleObserver<UserSettings?>() {
            override fun onChanged(item: UserSettings?) {
                item?.let {
                    updatePrivateBankingItems(
                        it.isAllowedToAccessPrivateDepository,
                        it.isFatPortalEnabled
                    )
                    binding.signaturesLayout.visibleIf(it.isParentDashboardAvailable)
                    binding.topSection.visibleIf(it.isCpAvailable)
                    binding.middleSection.visibleIf(it.isProductCatalogAvailable)
                    // drawerMenu shows when at least one financing flag is set, and dividerView
                    // only when both are, matching the two rows below.
                    binding.drawerMenu.visibleIf(it.isInvoiceFinancingAvailable || it.isRevenueBasedFinancingAvailable)
                    binding.dividerView.visibleIf(it.isInvoiceFinancingAvailable && it.isRevenueBasedFinancingAvailable)
                    binding.aboutItem.visibleIf(it.isInvoiceFinancingAvailable)
                    binding.contactItem.visibleIf(it.isRevenueBasedFinancingAvailable)
                }
                setUserNameText(buildUserName(item))
            }

            // On an error, the name row also falls back to the default text.
            override fun onError(t: Throwable) {
                setUserNameText(null)
            }
        })
        appDataStore().observeRasUnreadMessages(viewLifecycleOwner, object : SimpleObserver<RasUnreadMessages?>() {
            override fun onChanged(item: RasUnreadMessages?) {
                // The safe call skips the update if the row is absent from this view. A null
                // message object sets a null count.
                view.findViewById<MenuItem>(R.id.rasItem)?.setCount(item?.unreadMessagesCount)
            }
        })
        appDataStore().observeUnreadMessages(viewLifecycleOwner, object : SimpleObserver<UnreadMessages?>() {
            override fun onChanged(item: UnreadMessages?) {
                view.findViewById<MenuItem>(R.id.messagesItem)?.setCount(item?.getAllUnreadMessages())
            }
        })

        // The download row shows only when the device reports the system feature named by this
        // string.
        val hasFeature = requireActivity().packageManager.hasSystemFeature(E.a(61627))
        binding.downloadItem.visibleIf(hasFeature)
        // MenuMoreItem installs click handling on rows of this view, and the calls below add
        // listeners for specific rows.
        with(MenuMoreItem) {
            setupClicks(view, baseActivity())
        }
        setupFilterItemListener(binding.filterItem)
        setupRestoreItemListener(binding.restoreItem)
        setupHelpCenterItemListener(binding.helpCenterItem)
        setupPaymentItemListener(binding.paymentItem)
        setupSecurityItemListener(binding.securityItem)
        setupThemeItemListener(binding.themeItem)
        // The loader observers are tied to viewLifecycleOwner, so they are removed when the view
        // is destroyed and added again when it is recreated.
        observeViewModelLifecycleOwners()
        observeViewModel()
    }

    private fun setupFilterItemListener(filterItem: View) {
        filterItem.setOnClickListener {
            baseActivity().showDepository()
        }
    }

    private fun setupRestoreItemListener(restoreItem: View) {
        restoreItem.setOnClickListener {
            // This row calls logout(), which shows a progress dialog and asks the view model to
            // load the FAT portal URL.
            logout()
        }
    }

    private fun setupHelpCenterItemListener(helpCenterItem: View) {
        helpCenterItem.setOnClickListener {
            baseActivity().showDocumentSigning()
        }
    }

    private fun setupPaymentItemListener(paymentItem: View) {
        paymentItem.setOnClickListener {
            viewModel.startTamProcessOpenSaving()
        }
    }

    private fun setupSecurityItemListener(securityItem: View) {
        securityItem.setOnClickListener {
            viewModel.startTamProcessOpenLumpSumInvestment()
            // Navigation happens at once, without waiting for the view model's request.
            navigator().navigateTo(E.a(28139))
        }
    }

    private fun setupThemeItemListener(themeItem: View) {
        themeItem.setOnClickListener {
            // This dialog stays up until mutualFundsUrlLoader emits an event.
            showProgressDialog(
                requireActivity(),
                requireActivity().getString(R.string.progress_loading)
            )
            viewModel.loadMutualFundsUrl()
        }
    }

    private fun observeViewModel() {
        observe(
            viewModel.lumpSumListLiveData,
            viewLifecycleOwner
        ) { lumpSumListResponse ->
            if (lumpSumListResponse.items.isNullOrEmpty()) {
                TamLumpSumInvestmentAmountActivity.start(requireActivity())
            } else {
                TamLumpSumRequestsListActivity.start(baseActivity(), lumpSumListResponse.items)
            }
        }
    }

    private fun observeViewModelLifecycleOwners() {
        // With Void, only the arrival of the event matters. It means the private-banking commit
        // finished without error.
        viewModel.pinCommitLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<Void?>() {
            override fun onEvent(value: Void?) {
                openPrivateDocuments()
            }

            override fun onError(throwable: Throwable) {
                requireActivity().showErrorFragment(throwable)
            }
        })

        viewModel.fatPortalUrlInitLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<GenericInitResult?>() {
            override fun onEvent(value: GenericInitResult?) {
                if (value != null) {
                    // When startPinAuthorization returns true, the commit is sent right away with
                    // the operation id, and the progress dialog stays up for the commit result.
                    // When it returns false, or the init result is null, the dialog is hidden and
                    // the flow stops here.
                    if (PINAuthorizationActivity.startPinAuthorization(
                            this@NavigationFragment,
                            REQUEST_SITE_CODE_FOR_PB_FAT,
                            value,
                            value.info,
                            FatPortalCommitProvider.commitBundle()
                        )
                    ) {
                        viewModel.commitFatPortalUrl(value.operationId)
                        return
                    }
                }
                hideProgressDialog(requireActivity())
            }

            override fun onError(throwable: Throwable) {
                requireActivity().showErrorFragment(throwable)
            }
        })

        viewModel.fatPortalUrlCommitLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<GetFatPortalUrlCommitResult?>() {
            override fun onEvent(value: GetFatPortalUrlCommitResult?) {
                // The value is dereferenced with !!, so a null commit result throws here.
                openFatPortalUrl(value!!)
            }

            override fun onError(throwable: Throwable) {
                requireActivity().showErrorFragment(throwable)
            }
        })

        viewModel.depositoryCommitLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<Void?>() {
            override fun onEvent(value: Void?) {
                openDocumentSigningList()
            }

            override fun onError(throwable: Throwable) {
                requireActivity().showErrorFragment(throwable)
            }
        })
        viewModel.mutualFundsUrlLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<InvestmentMutualFundsInformationsUrl?>() {
            override fun onEvent(value: InvestmentMutualFundsInformationsUrl?) {
                hideProgressDialog(requireActivity())
                // A null URL object only closes the dialog, and nothing is opened.
                value?.let {
                    baseActivity().openUrl(it.url)
                }
            }

            override fun onError(throwable: Throwable) {
                requireActivity().showErrorFragment(throwable)
            }
        })

        viewModel.depositoryInitLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<GenericInitResult?>() {
            override fun onEvent(value: GenericInitResult?) {
                if (value != null) {
                    // Same pattern as the portal init observer, here for document signing with its
                    // own request code and commit provider.
                    if (PINAuthorizationActivity.startPinAuthorization(
                            this@NavigationFragment,
                            REQUEST_SITE_CODE_FOR_SIGNING,
                            value,
                            value.info,
                            DocumentSigningCommitProvider.commitBundle()
                        )
                    ) {
                        viewModel.commitDepositoryDocuments(value.operationId)
                        return
                    }
                }
                hideProgressDialog(requireActivity())
            }

            override fun onError(throwable: Throwable) {
                requireActivity().showErrorFragment(throwable)
            }
        })

        viewModel.pinInitLoader.liveData.observe(viewLifecycleOwner, object : SingleEventObserver<GenericInitResult?>() {
            override fun onEvent(value: GenericInitResult?) {
                if (value != null) {
                    // Same pattern for private banking, which commits through
                    // commitPinPrivateBanking2.
                    if (PINAuthorizationActivity.startPinAuthorization(
                            this@NavigationFragment,
                            REQUEST_SITE_CODE_FOR_PB,
                            value,
                            value.info,
                            PrivateBankingCommitProvider.commitBundle()
                        )
                    ) {
                        viewModel.commitPinPrivateBanking2(value.operationId)
                        return
                    }
                }
                hideProgressDialog(requireActivity())
            }

            override fun onError(throwable: Throwable) {
                requireActivity().showErrorFragment(throwable)
            }
        })
    }

    /**
     * Get username for menu
     *
     * @param userSettings user settings
     * @return user name
     */
    private fun buildUserName(userSettings: UserSettings?): String? {
        // Worked example: givenName "  A " and surname "B" trim to "A" and "B", which are joined
        // by the separator string from E. Null settings give null, which setUserNameText replaces.
        if (userSettings == null) return null
        return trimString(userSettings.givenName) + E.a(61604) + trimString(userSettings.surname)
    }

    // Strips leading and trailing characters up to and including the space character
    private fun trimString(value: String): String {
        // Scans from the front until it finds a character above the space code, then scans from
        // the back, so every control character counts as blank. Example: "\t Ab " ends with
        // startIndex 2 and endIndex 3 and returns "Ab". An empty or all-blank string leaves
        // startIndex past endIndex and returns "".
        var startIndex = 0
        var endIndex = value.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val index = if (startFound) endIndex else startIndex
            val match = value[index].code <= ' '.code
            if (!startFound) {
                if (!match) startFound = true else startIndex++
            } else {
                if (!match) break else endIndex--
            }
        }
        return value.subSequence(startIndex, endIndex + 1).toString()
    }

    private fun setUserNameText(text: String?) {
        // Null text falls back to a default string from E.
        binding.reportItem.setText(text ?: E.a(61613))
    }

    private fun logout() {
        showProgressDialog(requireActivity(), requireActivity().getString(R.string.spinner_loading_logout))
        viewModel.loadFatPortalUrl()
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell the three PIN flows apart.
         */
        private const val REQUEST_SITE_CODE_FOR_PB = 10
        private const val REQUEST_SITE_CODE_FOR_PB_FAT = 20
        private const val REQUEST_SITE_CODE_FOR_SIGNING = 30
    }
}
