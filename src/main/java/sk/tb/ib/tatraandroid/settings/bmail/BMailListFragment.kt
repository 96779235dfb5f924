/*
 * Shows the B-mail entries for one payer, which is either an account or a card, and lets the user
 * switch payer, filter account entries, open a detail screen or add a new entry. Payers arrive
 * through the view model's payersData. updatePayers picks one from the fragment arguments or a
 * default, and selectPayer stores it in selectedPayer and asks the view model for that payer's
 * list. The list then comes back through bmailListData or a NewBMailListAvailableEvent into
 * showBMails, which fills the adapter. selectedPayer is lateinit: the menu code and reloadData
 * check it first, while the other paths assume a payer was already chosen.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import java.io.Serializable
import java.util.ArrayList
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.adapter.FilterableViewAdapter
import sk.tb.ib.tatraandroid.common.autoCleared
import sk.tb.ib.tatraandroid.common.formatCardNumber
import sk.tb.ib.tatraandroid.common.formatIban
import sk.tb.ib.tatraandroid.common.toArrayList
import sk.tb.ib.tatraandroid.common.toErrorMessage
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentBmailListBinding
import sk.tb.ib.tatraandroid.databinding.IncludeAccountSelectorBodyBinding
import sk.tb.ib.tatraandroid.databinding.PartListBinding
import sk.tb.ib.tatraandroid.event.InvalidateBMailsEvent
import sk.tb.ib.tatraandroid.event.NewBMailListAvailableEvent
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.fragment.dialog.PayerPickerDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.injection.helloDataStore
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.view.LoadingViewHelper
import sk.tb.ib.tatraandroid.view.SingleChoiceListView
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.common.movements.TBAccountId
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import strings.NativeReporter

/**
 * The spinner listener receives results from both the payer picker and the filter dialog;
 * onSpinnerItemSelected tells them apart by request id, 1 for a payer and 2 for a filter.
 */
class BMailListFragment : ProjectBaseFragment(), SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable> {
    companion object {
        /**
         * No arguments are set, so updatePayers ends up choosing the payer through
         * findDefaultPayer.
         */
        fun newInstance(): BMailListFragment = BMailListFragment()

        /**
         * The card id is stored as a primitive long; updatePayers reads a long argument and
         * matches it against each payer's card id.
         */
        fun newInstanceForCard(cardId: Long): BMailListFragment {
            return BMailListFragment().apply {
                arguments = Bundle().apply {
                    putLong(NativeReporter.a(70310), cardId)
                }
            }
        }

        /**
         * The payer is stored as a Serializable, so it travels as a copy inside the arguments
         * bundle.
         */
        fun newInstanceForPayer(payer: PayerBase): BMailListFragment {
            return BMailListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(NativeReporter.a(70312), payer)
                }
            }
        }

        /**
         * TBAccountId is stored as a Serializable; selectPayerByAccountId later compares it with
         * == against each payer's account id.
         */
        fun newInstanceForAccount(accountId: TBAccountId): BMailListFragment {
            return BMailListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(NativeReporter.a(70314), accountId)
                }
            }
        }
    }

    /**
     * The factory passes the app data store and two B-mail services to the view model:
     * getBmailForAccountService and getBmailForCcService2.
     */
    private val viewModel: BMailViewModel by ViewModelDelegate(BMailViewModel::class) { singletons ->
        BMailViewModel(
            singletons.appDataStore(),
            singletons.services().getBmailForAccountService(),
            singletons.services().getBmailForCcService2()
        )
    }
    /**
     * Switches the list's empty view between the loading, message and error states; its retry
     * action calls refresh.
     */
    private val loadingHelper: LoadingViewHelper = LoadingViewHelper()

    /**
     * The adapter is created on first access, which is normally setAdapter in onViewCreated, so
     * context is already attached by then.
     */
    private val adapter: FilterableViewAdapter<BMailItem> by lazy {
        createBMailAdapter()
    }

    /**
     * Activity-result callbacks post their reload work here, so it runs as a later main-thread
     * message rather than inside the callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both are assigned in onCreateContentView and must not be read before the view exists.
     */
    private var binding: FragmentBmailListBinding by autoCleared()
    private var listView: SingleChoiceListView by autoCleared()

    /**
     * This is null when there are no arguments. Below API 33 the deprecated getter is used with a
     * safe cast, so a value of another type also gives null.
     */
    private val extraPayer: PayerBase? by lazy {
        val arguments = arguments ?: return@lazy null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(NativeReporter.a(58262), PayerBase::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(NativeReporter.a(58262)) as? PayerBase
        }
    }

    /**
     * Assigned only in selectPayer, and only for a non-null payer; it is never reset once set.
     */
    private lateinit var selectedPayer: PayerBase
    /**
     * Only account items are affected by the filter; its initial value hides disabled criteria.
     */
    private var filter: BMailFilter = BMailFilter.ACTIVE

    /**
     * Cancelled results and results without a payer extra are ignored. The list is cleared and
     * reloaded only when the edited payer is the one currently shown.
     */
    private val addEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val payer = result.data?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(NativeReporter.a(63940), PayerBase::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra(NativeReporter.a(63940)) as? PayerBase
            }
        } ?: return@registerForActivityResult

        if (payer.isEqualTo(selectedPayer)) {
            mainHandler.post {
                adapter.clearItems()
                refresh()
            }
        }
    }

    /**
     * Any OK result from the detail screen triggers a reload that keeps the current rows until the
     * new list arrives.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mainHandler.post {
                refresh()
            }
        }
    }

    /**
     * The current rows and the checked row are dropped before the list for the same payer is
     * requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateBMailsEvent) {
        clearSelection()
        loadingHelper.showLoading()
        viewModel.reselectPayer(selectedPayer)
    }

    /**
     * Lists for other payers are ignored, so a late result for a previously selected payer cannot
     * replace the visible list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewBMailListAvailableEvent) {
        if (event.getBMailList().isForPayer(selectedPayer)) {
            showBMails(event.getBMailList())
        }
    }

    /**
     * The list view is found through PartListBinding on the same root view, because the layout
     * includes that part.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBmailListBinding.inflate(inflater, container, false)
        this.binding = binding
        listView = PartListBinding.bind(binding.root).list
        return binding.root
    }

    /**
     * SimpleObserver splits each emission into onError and onData. A payer error shows a message
     * without retry, while a list error may offer retry.
     */
    private fun setupObservers() {
        viewModel.observeData(viewLifecycleOwner)
        viewModel.payersData.observe(viewLifecycleOwner, object : SimpleObserver<List<PayerBase>>() {
            override fun onError(throwable: Throwable) {
                showPayerError(throwable)
            }

            override fun onData(result: List<PayerBase>?) {
                updatePayers(result)
            }
        })
        viewModel.bmailListData.observe(viewLifecycleOwner, object : SimpleObserver<BMailListWrapper>() {
            override fun onError(throwable: Throwable) {
                showLoadError(throwable)
            }

            override fun onData(result: BMailListWrapper?) {
                showBMails(result)
            }
        })
    }

    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_bmail_list, menu)
    }

    /**
     * Before any payer has been selected this does nothing, instead of throwing on the lateinit
     * field.
     */
    fun reloadData() {
        if (::selectedPayer.isInitialized) {
            viewModel.reselectPayer(selectedPayer)
        }
    }

    override fun getScreenTitle(): String {
        return getString(R.string.bmail_messages)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Add opens the editor for the current payer. Filter lists every BMailFilter value in
     * declaration order, so filter.ordinal is the preselected row; for example, ACTIVE preselects
     * row 1.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_bmail_add -> {
                addEditLauncher.launch(BMailAddEditActivity.createIntent(requireContext(), selectedPayer))
                true
            }

            R.id.menu_bmail_filter -> {
                val values = BMailFilter.values()
                val items = ArrayList<SpinnerDialogFragment.ItemWrapper<BMailFilter>>(values.size)
                for (value in values) {
                    items.add(SpinnerDialogFragment.ItemWrapper(value, getString(value.labelResId)))
                }
                SpinnerDialogFragment.show(
                    parentFragmentManager,
                    this,
                    2,
                    getString(R.string.spinner_description_bmail_filter),
                    filter.ordinal,
                    items.toArrayList(),
                    true,
                    SpinnerDialogFragment.ItemType.NORMAL
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Before a payer is chosen, add is disabled and filter is hidden. After that, add needs a
     * non-empty payer list and the service online. Filter appears only for account payers, and its
     * icon distinguishes ALL from ACTIVE or INACTIVE.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (!::selectedPayer.isInitialized) {
            menu.findItem(R.id.menu_bmail_add).setEnabled(false)
            menu.findItem(R.id.menu_bmail_filter).setVisible(false)
            return
        }
        menu.findItem(R.id.menu_bmail_add).setEnabled(
            !viewModel.payersData.value?.data.isNullOrEmpty() &&
                isBMailAvailable()
        )
        menu.findItem(R.id.menu_bmail_filter).apply {
            setVisible(selectedPayer.getType() == PayerBase.Type.ACCOUNT)
            setEnabled(selectedPayer.getType() == PayerBase.Type.ACCOUNT && isBMailAvailable())
            setIcon(
                if (filter === BMailFilter.ALL) {
                    R.drawable.ic_filter_all
                } else {
                    R.drawable.ic_filter_active
                }
            )
        }
    }

    /**
     * The selector stays hidden and the loading state stays shown until updatePayers decides.
     * Event-bus delivery starts only after the list and adapter are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        listView.setEmptyView(loadingHelper.createEmptyView(view) { refresh() })
        listView.setAdapter(adapter)
        // The tapped row is marked checked before its item is opened in the detail screen.
        listView.setOnItemClickListener { _, _, position, _ ->
            listView.setItemChecked(position, true)
            val item = adapter.getItem(position) as BMailItem
            openDetail(item)
        }
        binding.accountSelector.root.setOnClickListener { openPayerPicker() }
        loadingHelper.showLoading()
        binding.accountSelector.root.gone()
        eventBus().register(this)
    }

    /**
     * The payload is cast by request id; id 2 arrives as the wrapper built in
     * onOptionsItemSelected, not as the bare filter.
     */
    override fun onSpinnerItemSelected(requestId: Int, position: Int, item: Serializable) {
        when (requestId) {
            1 -> onPayerSelected(item as PayerBase)
            2 -> applyFilter((item as SpinnerDialogFragment.ItemWrapper<BMailFilter>).value)
        }
    }

    /**
     * The current checked position is unchecked before the adapter is emptied.
     */
    private fun clearSelection() {
        listView.setItemChecked(listView.checkedItemPosition, false)
        adapter.clearItems()
    }

    /**
     * matches ignores the input text. Account items pass according to the current filter,
     * credit-card items always pass, and any other item type is hidden. For example, with INACTIVE
     * an account item whose criterion is enabled is filtered out.
     */
    private fun createBMailAdapter(): FilterableViewAdapter<BMailItem> {
        return object : FilterableViewAdapter<BMailItem>(context, R.layout.rowitem_bmail) {
            override fun matches(item: BMailItem, input: CharSequence): Boolean {
                if (item is BMailAccountItem) {
                    return when (this@BMailListFragment.filter) {
                        BMailFilter.ALL -> true
                        BMailFilter.ACTIVE -> item.criterion.isEnabled()
                        BMailFilter.INACTIVE -> !item.criterion.isEnabled()
                    }
                }
                return item is BMailCreditCardItem
            }
        }
    }

    /**
     * A missing system info counts as unavailable, because only an explicit true passes.
     */
    private fun isBMailAvailable(): Boolean {
        return singletons.helloDataStore.getSystemInfo()?.isBmailForAccountOnline == true
    }

    /**
     * The list is cleared in both branches, so stale rows never stay visible under an error or
     * offline message.
     */
    private fun showLoadError(error: Throwable) {
        if (!isBMailAvailable()) {
            showOfflineMessage()
        } else {
            loadingHelper.setRetryVisible(true)
            loadingHelper.showError(
                true,
                error.toErrorMessage(requireContext()),
                error
            )
        }
        clearSelection()
    }

    /**
     * The empty-view text is set before the items, so if the filter leaves nothing the right
     * message appears. For example, an account payer with ACTIVE selects the account alternative
     * text, and a card payer always gets the generic alternative. filterItems then applies the
     * current filter to the new rows.
     */
    private fun showBMails(result: BMailListWrapper?) {
        if (!isBMailAvailable()) {
            showOfflineMessage()
            return
        }

        val emptyMessageRes = when {
            selectedPayer.getType() == PayerBase.Type.ACCOUNT && filter === BMailFilter.ALL -> R.string.bmail_list_empty_message
            selectedPayer.getType() == PayerBase.Type.ACCOUNT -> R.string.bmail_list_empty_message_account_alt
            else -> R.string.bmail_list_empty_message_alt
        }
        loadingHelper.setRetryVisible(false)
        loadingHelper.showMessage(true, getString(emptyMessageRes))
        hideProgress()
        adapter.setItems(result?.items ?: emptyList<BMailItem>())
        adapter.filterItems(NativeReporter.a(63948))
    }

    private fun showPayerError(error: Throwable) {
        hideProgress()
        loadingHelper.setRetryVisible(false)
        loadingHelper.showError(
            true,
            error.toErrorMessage(requireContext()),
            error
        )
    }

    /**
     * The selector is shown only when there are payers and no payer was passed in. Arguments are
     * checked in order: account id, card id, payer, and otherwise the default payer.
     */
    private fun updatePayers(payers: List<PayerBase>?) {
        refreshOptionsMenu()
        binding.accountSelector.root.visibleIf(!payers.isNullOrEmpty() && extraPayer == null)
        when {
            hasArgument(NativeReporter.a(63951)) -> {
                @Suppress("DEPRECATION")
                val accountId = requireArguments().getSerializable(NativeReporter.a(63951)) as TBAccountId
                selectPayerByAccountId(payers, accountId)
            }

            hasArgument(NativeReporter.a(63953)) -> {
                selectPayerByCardId(payers, requireArguments().getLong(NativeReporter.a(63953)))
            }

            hasArgument(NativeReporter.a(63954)) -> {
                selectPayer(extraPayer)
            }

            else -> {
                selectPayer(payers?.let { findDefaultPayer(it) })
            }
        }
    }

    // Prefers the default account, otherwise the first payer in the list.
    private fun findDefaultPayer(payers: List<PayerBase>): PayerBase? {
        return payers.firstOrNull { it.getAccount()?.isIsDefault() == true } ?: payers.firstOrNull()
    }

    /**
     * The field must be assigned before filterItems, because matches reads this.filter; refreshing
     * the menu updates the filter icon.
     */
    private fun applyFilter(filter: BMailFilter) {
        this.filter = filter
        adapter.filterItems(NativeReporter.a(63958))
        refreshOptionsMenu()
    }

    /**
     * With no payer, an empty message is shown and selectedPayer keeps its previous state, which
     * may be uninitialized.
     */
    private fun selectPayer(payer: PayerBase?) {
        if (payer == null) {
            hideProgress()
            loadingHelper.setRetryVisible(false)
            loadingHelper.showMessage(true, getString(R.string.payer_payments_empty_message))
            return
        }
        selectedPayer = payer
        bindPayerHeader(binding.accountSelector.body)
        viewModel.selectPayer(selectedPayer)
    }

    /**
     * The same payer is compared with isEqualTo and reloads without clearing. A different payer
     * clears the rows, shows loading and selects the new payer.
     */
    private fun onPayerSelected(payer: PayerBase) {
        if (payer.isEqualTo(selectedPayer)) {
            viewModel.reselectPayer(selectedPayer)
        } else {
            clearSelection()
            loadingHelper.showLoading()
            selectPayer(payer)
        }
        refreshOptionsMenu()
    }

    /**
     * If no payer owns the card id, or the list is null, selection falls back to findDefaultPayer.
     */
    private fun selectPayerByCardId(payers: List<PayerBase>?, cardId: Long) {
        val payer = payers?.firstOrNull { it.getCard()?.getCardId() == cardId }
        selectPayer(payer ?: payers?.let { findDefaultPayer(it) })
    }

    /**
     * Account ids are compared with ==, so matching relies on TBAccountId equality; if none
     * matches, the default payer is used.
     */
    private fun selectPayerByAccountId(payers: List<PayerBase>?, accountId: TBAccountId) {
        val payer = payers?.firstOrNull { it.getAccount()?.getAccountId() == accountId }
        selectPayer(payer ?: payers?.let { findDefaultPayer(it) })
    }

    private fun openDetail(item: BMailItem) {
        detailLauncher.launch(BMailDetailActivity.createIntent(requireContext(), selectedPayer, item))
    }

    private fun showOfflineMessage() {
        loadingHelper.setRetryVisible(false)
        loadingHelper.showMessage(true, getString(R.string.external_service_offline_message))
    }

    /**
     * The picker uses request id 1 and gets the current payer list, which may be null if payers
     * have not loaded yet.
     */
    private fun openPayerPicker() {
        PayerPickerDialogFragment.show(
            parentFragmentManager,
            this,
            1,
            R.string.bmail_message_payer,
            -1,
            viewModel.payersData.value?.data?.toArrayList(),
            true,
            true
        )
    }

    /**
     * Any payer that is not of type ACCOUNT is shown as a card, with its nickname and formatted
     * card number.
     */
    private fun bindPayerHeader(header: IncludeAccountSelectorBodyBinding) {
        if (selectedPayer.getType() == PayerBase.Type.ACCOUNT) {
            header.title.setText(R.string.payer_payments_account)
            header.name.text = selectedPayer.getAccount()?.getAccountName()
            header.number.text = selectedPayer.getAccount()?.getIban().formatIban()
        } else {
            header.title.setText(R.string.payer_payments_card)
            header.name.text = selectedPayer.getCard()?.getNickName()
            header.number.text = selectedPayer.getCard().formatCardNumber()
        }
    }

    /**
     * Unlike the add/edit result path, this keeps the current rows visible while the list is
     * requested again.
     */
    private fun refresh() {
        loadingHelper.showLoading()
        viewModel.reselectPayer(selectedPayer)
    }

    /**
     * Serializable lets the values travel inside SpinnerDialogFragment items. The constant order
     * matters, because the ordinal is used as the preselected row.
     */
    private enum class BMailFilter(@StringRes val labelResId: Int) : Serializable {
        ALL(R.string.bmail_filter_all),
        ACTIVE(R.string.bmail_filter_active),
        INACTIVE(R.string.bmail_filter_inactive);
    }
}
