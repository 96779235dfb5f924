/*
 * Shows a list of spending-report movements that the caller handed over through the shared data
 * holder and lets the user select some of them and move them to another category. The companion
 * start() stores the list and launches the screen. The view model is built from that list, and its
 * LiveData drive what the screen shows: the rendered rows, the save button and the status of the
 * move. The action button opens category management with request 101. The chosen category comes
 * back in onActivityResult and is kept in viewModel.categoryId. Then a confirmation dialog with
 * request 201 appears, and its positive button starts the move; a successful move posts an event
 * and closes the screen.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.avast.android.dialogs.core.ISimpleDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivityMoveTransactionsBinding
import sk.tb.ib.tatraandroid.databinding.ItemMoveTransactionBinding
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list.SpendingReportCategoryManagementActivity
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.SimpleOnTabSelectedListener
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Implements ISimpleDialogListener so the confirmation dialog's button callbacks arrive here, told
 * apart by request code.
 */
class MoveTransactionsActivity : BaseActivity(), ISimpleDialogListener {

    private lateinit var binding: ActivityMoveTransactionsBinding

    /**
     * Builds the view model lazily from the movements in the data holder and the spending report
     * service reached through the api() of the delegate's argument.
     */
    private val viewModelDelegate: ViewModelDelegate<MoveTransactionsViewModel> =
        ViewModelDelegate(MoveTransactionsViewModel::class) {
            MoveTransactionsViewModel(readTransactions(), it.api().getSpendingReport2Service())
        }

    override val isSecure: Boolean = true

    private val viewModel: MoveTransactionsViewModel by viewModelDelegate

    override fun getBinding(): ViewBinding {
        binding = ActivityMoveTransactionsBinding.inflateMoveTransactions(layoutInflater)
        return binding
    }

    override fun afterCreate(savedState: Bundle?) {
        // savedState is non-null after recreation, so the screen is tracked only on first
        // creation.
        if (savedState == null) {
            analytics.trackScreen(E.a(18171))
        }

        setupToolbarMenu()

        viewModel.filteredTransactions.observe(this) {
            renderTransactions(it)
        }

        // The button label shows the selected count and the button stays disabled until
        // anySelected is true.
        viewModel.buttonState.observe(this) { state ->
            binding.actionButton.setText(
                string(R.string.move_transactions_save_button, state.selectedCount)
            )
            binding.actionButton.isEnabled = state.anySelected
        }

        viewModel.moveStatus.observe(this) { moveStatus ->
            when (moveStatus) {
                // Loading shows progress and Failure shows the error fragment; any other status is
                // ignored.
                NetworkData.Loading -> {
                    showProgress()
                }
                is NetworkData.Failure -> {
                    showErrorFragment(moveStatus.error)
                }
                is NetworkData.Value -> {
                    // A finished move is broadcast on the event bus before the pending category is
                    // dropped and the screen closes.
                    singletons.eventBus().post(
                        SpendingReportChangedEvent(
                            SpendingReportChangedEvent.Type.MOVEMENT_ASSIGNED_TO_CATEGORY
                        )
                    )
                    // Clearing the id makes a later positive click return early in
                    // onPositiveButtonClicked instead of moving again.
                    viewModel.categoryId = null
                    finish()
                }
                else -> {
                }
            }
        }

        binding.searchView.setListener {
            viewModel.searchQuery.postValue(it)
        }

        binding.tabLayout.addOnTabSelectedListener(SimpleOnTabSelectedListener { tab ->
            viewModel.orderByTab.postValue(OrderByTab.fromCode(tab.position))
        })

        binding.actionButton.setOnClickListener {
            // The category type comes from the first filtered row. If a search leaves zero rows,
            // or the chain hits null, type is null and the click does nothing.
            val type = viewModel.filteredTransactions.getValue()
                ?.firstOrNull()
                ?.detail
                ?.category
                ?.spendingCategoryType
            type?.let {
                // The current category id is read from the first unfiltered movement, so it does
                // not depend on the search.
                val categoryId = readTransactions()
                    .firstOrNull()
                    ?.category
                    ?.categoryId
                SpendingReportCategoryManagementActivity.start(
                    source = this,
                    requestCode = TAP_FOR_CATEGORY_MANAGEMENT_REQUEST,
                    type = it,
                    secure = true,
                    categoryId = categoryId,
                    categoryName = string(R.string.category_detail_title)
                )
            }
        }
    }

    override fun afterResume() {

    }

    private fun setupToolbarMenu() {
        val toolbar = setupToolbar(R.string.transactions_move_toolbar_title) {
            finish()
        }

        // The menu is cleared before inflating so its items are not added twice.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.menu_move_transactions)

        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_select_all) {
                viewModel.toggleSelectAll()
            }
            // Every menu click is reported as consumed, including ids other than select-all.
            return@setOnMenuItemClickListener true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the category management request carries a chosen category, read
        // from the intent extra.
        if (requestCode == TAP_FOR_CATEGORY_MANAGEMENT_REQUEST && resultCode == Activity.RESULT_OK) {
            val category =
                data?.getSerializableExtra(E.a(18176)) as SpendingReportCategory
            showReassignDialog(category)
        }
    }

    private fun showReassignDialog(category: SpendingReportCategory) {
        // The id is kept on the view model, where onPositiveButtonClicked picks it up after the
        // user confirms.
        viewModel.categoryId = category.categoryId
        TatraDialogHelper.showDialog(
            this,
            supportFragmentManager,
            fragment = null,
            requestCode = 201,
            title = getString(R.string.move_transactions_confirm_title),
            message = getString(R.string.move_transactions_confirm_message, category.name),
            positiveButton = getString(R.string.button_yes),
            negativeButton = getString(R.string.button_no)
        )
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        // 201 is the request code used by showReassignDialog. With no stored category id nothing
        // happens, and otherwise the id is widened to Long for the move.
        if (201 == requestCode) {
            val catId = viewModel.categoryId ?: return
            analytics.trackEvent(E.a(18170))
            viewModel.moveTransactions(catId.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only when the screen is really finishing, not on recreation, is the shared data holder
        // entry removed.
        if (isFinishing) {
            singletons.dataHolder().remove(E.a(18178))
        }
    }

    /**
     * Declining leaves categoryId set; picking another category overwrites it before the next
     * dialog.
     */
    override fun onNegativeButtonClicked(requestCode: Int) {
    }

    override fun onNeutralButtonClicked(requestCode: Int) {
    }

    private fun renderTransactions(transactions: List<MoveTransactionsViewModel.Transaction>) {
        // Exactly one of the list and the empty state is visible at a time.
        binding.transactionsList.visibleIf(transactions.isNotEmpty())
        binding.emptyStateBinding.root.visibleIf(transactions.isEmpty())
        binding.transactionsList.setItems(
            transactions.map { transaction ->
                recyclerItem(ItemMoveTransactionBinding::inflate) {
                    noteText.setText(transaction.detail.counterPartyName)
                    descriptionText.setText(transaction.detail.transactionType)
                    dateText.setText(FormattingUtils.formatDate(transaction.detail.postingDate))
                    amountText.setAmountCurrency(
                        transaction.detail.amount,
                        transaction.detail.currency
                    )
                    // The checkbox mirrors the row's selected flag, and tapping the row hands that
                    // transaction to clearSelection.
                    checkBox.setChecked(transaction.selected)
                    root.setOnClickListener {
                        viewModel.clearSelection(transaction)
                    }
                }
            }
        )
    }

    // The movements are handed over by start() through the shared data holder
    private fun readTransactions(): List<SpendingReportMovementDetail> {
        return singletons.dataHolder()
            .get(E.a(18168)) as List<SpendingReportMovementDetail>
    }

    companion object {

        /**
         * Matches the category management result in onActivityResult.
         */
        private const val TAP_FOR_CATEGORY_MANAGEMENT_REQUEST = 101

        fun start(
            activity: BaseActivity,
            transactions: List<SpendingReportMovementDetail>
        ) {
            // The list is placed in the data holder rather than in the intent before the activity
            // is started.
            activity.singletons.dataHolder().put(E.a(51652), transactions)
            val animation = defaultAnimation
            val intent = Intent(activity, MoveTransactionsActivity::class.java).apply {
                putAnimationExtra(animation)
            }
            activity.startActivity(intent)
        }
    }
}
