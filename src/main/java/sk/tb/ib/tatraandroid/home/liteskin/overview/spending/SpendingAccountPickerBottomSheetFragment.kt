/*
 * Shows spending-report accounts and credit cards as checkable rows and passes the checked ones to
 * onConfirm. Products come from productsLiveData, and each Value emission rebuilds both row lists.
 * It also wires every row to one shared toggle rule and enables confirm only when some checkbox
 * differs from its product's isChecked flag. A slide callback keeps the confirm button near the
 * sheet's visible bottom edge while the sheet is dragged. onViewCreated sets the margin and screen
 * height before the binding registers that callback.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.databinding.BottomSheetProductPickerBinding
import sk.tb.ib.tatraandroid.databinding.BottomSheetProductPickerItemBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.ib.tatraandroid.livedata.observeWith
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.dpToPx
import sk.tb.mobapp.common.extensions.getViewsRecursive
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.spendingreport2.types.SpendingAccount
import sk.tb.mobapp.spendingreport2.types.SpendingCreditCard
import sk.tb.mobapp.spendingreport2.types.SpendingReportProducts
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

@StabilityInferred(parameters = 0)
class SpendingAccountPickerBottomSheetFragment(
    private val analytics: TBAnalyticsService = TBAnalyticsService(),
    private val productsLiveData: MutableLiveData<NetworkData<*>> = MutableLiveData(),
    val onConfirm: (selectedAccounts: List<TBAccountId>, selectedCreditCards: List<Long>) -> Unit = { _, _ -> },
    val dismissAction: () -> Unit = {},
    private val innerCallback: (Any?, Any?) -> Unit = { _, _ -> }
) : BottomSheetFragment<BottomSheetProductPickerBinding>(innerCallback){

    // Pixel margin and display height, both set in onViewCreated and zero before it.
    private var sheetMarginPx = 0f
    private var screenHeight = 0

    // Forwards each slide to updateButtonPosition and ignores state changes.
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // no-op
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            updateButtonPosition(bottomSheet, slideOffset)
        }
    }

    // A null list becomes empty, so callers can iterate and count without null checks.
    private fun accountsOf(products: SpendingReportProducts): List<SpendingAccount> =
        products.accounts ?: emptyList()

    private fun creditCardsOf(products: SpendingReportProducts): List<SpendingCreditCard> =
        products.creditCards ?: emptyList()

    // Sets the button's top so its bottom sits sheetMarginPx above the sheet's bottom, with zero
    // duration so it tracks the drag. Example: height 1200, button 150, margin 48 gives y = 1002.
    private fun updateButtonPosition(bottomSheet: View, slideOffset: Float) {
        if (bottomSheet.height < screenHeight) {
            binding.confirmButton.animate()
                .y(bottomSheet.height.toFloat() - binding.confirmButton.height - sheetMarginPx)
                .setDuration(0)
                .start()
        } else {
            // A sheet at least as tall as the screen that is not fully expanded also subtracts its
            // own y offset. Example: height 2000, button 150, margin 48, y 400 gives y = 1402.
            if (slideOffset < 1) {
                binding.confirmButton.animate()
                    .y(bottomSheet.height.toFloat() - binding.confirmButton.height - sheetMarginPx - bottomSheet.y)
                    .setDuration(0)
                    .start()
            } else {
                binding.confirmButton.animate()
                    .y(bottomSheet.height.toFloat() - binding.confirmButton.height - sheetMarginPx)
                    .setDuration(0)
                    .start()
            }
        }
    }

    // Pairs each product's key with its isChecked flag, using the same keys bindProducts uses for
    // the checkbox map. Returns true if any key has no checkbox or its checkbox differs. A product
    // forced checked despite a false flag therefore counts as a change.
    private fun hasSelectionChanged(
        originalAccountsStates: Map<String, CheckBox>,
        products: SpendingReportProducts
    ): Boolean {
        val originalAccountsMap =
            accountsOf(products).map { it.accountId.value to it.isChecked }
        val originalCardsMap =
            creditCardsOf(products).map { it.number to it.isChecked }
        val originalStates = originalAccountsMap + originalCardsMap
        return originalStates.any { (key, originalChecked) ->
            val newState = originalAccountsStates[key]
            newState == null || newState.isChecked != originalChecked
        }
    }

    private fun updateConfirmEnabled(
        originalAccountsStates:  Map<String, CheckBox>,
        products: SpendingReportProducts
    ) {
        binding.confirmButton.isEnabled = hasSelectionChanged(originalAccountsStates, products)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetProductPickerBinding =
        BottomSheetProductPickerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a screen view with the analytics service.
        analytics.trackScreen(E.a(11216))

        // Converts 16dp to pixels for the current display density.
        sheetMarginPx = dpToPx(view.context, 16f)
        val displayMetrics = DisplayMetrics()
        // Display height in pixels, used to tell whether the sheet fills the screen.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels

        // Runs once per emitted product set and builds a fresh checkbox map each time.
        fun bindProducts(products: SpendingReportProducts) {
            val checkboxes = mutableMapOf<String, CheckBox>()
            // A checkbox may only be unchecked while more than one is checked
            val canUncheck = { checkboxes.count { it.value.isChecked } > 1 }
            // An unchecked box always flips. A checked box flips only if more than one box is
            // checked across accounts and cards together, so the last checked product stays
            // checked. Confirm is recomputed even when nothing flipped.
            val toggleCheckbox: (CheckBox) -> Unit = { checkbox ->
                if (!checkbox.isChecked || canUncheck()) {
                    checkbox.isChecked = !checkbox.isChecked
                }
                updateConfirmEnabled(checkboxes, products)
            }

            val productAccounts = accountsOf(products)
            val productCards = creditCardsOf(products)

            // With exactly one account and no cards, that account's row starts checked whatever
            // its flag says. The card line below does the same for a single card with no accounts.
            val onlyOneAccountAvailable = productAccounts.size == 1 &&
                    products.creditCards.isNullOrEmpty()
            val onlyOneCreditCardAvailable = productCards.size == 1 &&
                    products.accounts.isNullOrEmpty()

            // Account header and divider are hidden when there are no accounts.
            binding.titleText.goneIf(products.accounts.isNullOrEmpty())
            binding.topDivider.root.goneIf(products.accounts.isNullOrEmpty())
            // Clearing first keeps a repeated emission from duplicating rows.
            binding.headerLayout.removeAllViews()
            productAccounts.forEachIndexed { index, account ->
                val rowBinding = BottomSheetProductPickerItemBinding.inflate(
                    layoutInflater, binding.headerLayout, true)

                // Every row except the first shows a divider above it.
                rowBinding.divider.root.goneIf(index == 0)
                // The tag keeps the product, so confirm can recover it from the view tree.
                rowBinding.checkBox.tag = account
                rowBinding.checkBox.isChecked = account.isChecked || onlyOneAccountAvailable
                rowBinding.titleText.text = FormattingUtils.formatIban(account.accountId.asIban())
                rowBinding.subtitleText.text = account.name

                rowBinding.root.setOnClickListener {
                    toggleCheckbox(rowBinding.checkBox)
                }

                // A later account with the same id replaces the earlier entry in the map, while
                // both rows stay on screen.
                checkboxes[account.accountId.value] = rowBinding.checkBox
            }

            binding.subtitleText.goneIf(products.creditCards.isNullOrEmpty())
            binding.bottomDivider.root.goneIf(products.creditCards.isNullOrEmpty())
            binding.separator.goneIf(products.creditCards.isNullOrEmpty())
            binding.bodyLayout.removeAllViews()
            productCards.forEachIndexed { index, card ->
                val rowBinding = BottomSheetProductPickerItemBinding.inflate(
                    layoutInflater, binding.bodyLayout, true)

                rowBinding.divider.root.goneIf(index == 0)
                rowBinding.checkBox.tag = card
                rowBinding.checkBox.isChecked = card.isChecked || onlyOneCreditCardAvailable
                rowBinding.titleText.text = card.number
                rowBinding.subtitleText.text = card.name

                rowBinding.root.setOnClickListener {
                    toggleCheckbox(rowBinding.checkBox)
                }

                // Cards are keyed by number, so a card number equal to an account id would
                // overwrite that account's entry.
                checkboxes[card.number] = rowBinding.checkBox
            }

            // Footer closes the sheet without calling onConfirm.
            binding.footerLayout.setOnClickListener {
                dismissAction()
                dismiss()
            }

            binding.confirmButton.setOnClickListener {
                analytics.trackEvent(E.a(22909))
                onConfirm(
                    binding.root.getViewsRecursive().filterIsInstance<CheckBox>().filter {
                        it.isChecked && it.tag is SpendingAccount
                    }.map { it.tag as SpendingAccount }.map { it.accountId },
                    binding.root.getViewsRecursive().filterIsInstance<CheckBox>().filter {
                        it.isChecked && it.tag is SpendingCreditCard
                    }.map { it.tag as SpendingCreditCard }.map { it.cardId }
                )
                dismiss()
            }

            // Sets the initial confirm state before any click.
            updateConfirmEnabled(checkboxes, products)
            addSheetCallback(bottomSheetCallback)
            expandSheet()
        }

        // Only Value emissions rebuild the rows. Other NetworkData states leave the current rows
        // as they are. The cast assumes the value is SpendingReportProducts.
        productsLiveData.observeWith(viewLifecycleOwner) {
            if (it is NetworkData.Value<*>) {
                bindProducts(it.value as SpendingReportProducts)
            }

        }
    }
}
