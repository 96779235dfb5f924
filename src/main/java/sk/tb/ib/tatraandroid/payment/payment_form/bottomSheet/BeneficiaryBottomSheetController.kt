/*
 * Drives a beneficiary picker shown in a bottom sheet: setupBottomSheet wires the search field,
 * tabs and list once, and showBeneficiaries then redraws the list and its empty states each time
 * it gets data. The sheet's BottomSheetBehavior comes from the root view or from
 * setBottomSheetBehavior, and it feeds bottomSheetCallback. That callback reports each state to
 * the caller and turns list scrolling and the search field on only while the sheet is not
 * collapsed. Search text and tab changes go out only through the constructor callbacks; the
 * controller never filters the list itself. setupBottomSheet must run before the callback fires,
 * because the callback casts the list's layout manager to ScrollSettableManager.
 */
package sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.beneficiaries_widget.avatarColor
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryCreateEditActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.ScrollSettableManager
import sk.tb.ib.tatraandroid.common.createBindingItem
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.common.error.clearBackground
import sk.tb.ib.tatraandroid.common.initials
import sk.tb.ib.tatraandroid.databinding.BottomSheetBeneficiaryPickerBinding
import sk.tb.ib.tatraandroid.databinding.ItemBeneficiaryPickerBinding
import sk.tb.ib.tatraandroid.home.liteskin.bank.animateVisibility
import sk.tb.ib.tatraandroid.home.liteskin.bank.postResizeHeight
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.ib.tatraandroid.payment.payment_form.isValidIban
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.label_edit.onTabSelected
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.common.extensions.baseActivity
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.payee.type.PayeeBase
import strings.E

class BeneficiaryBottomSheetController(
    val binding: BottomSheetBeneficiaryPickerBinding,
    val onSheetStateChanged: (Int) -> Unit,
    val onSearchQueryChanged: (String) -> Unit,
    val onTabChanged: (Tabs) -> Unit,
) {

    // from() throws when the sheet view has no BottomSheetBehavior attached
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = try {
        BottomSheetBehavior.from(binding.root)
    } catch (e: IllegalArgumentException) {
        // With no behavior, every call guarded by ?. below does nothing until
        // setBottomSheetBehavior supplies one.
        null
    }


    fun updateSubmitEnabled(payer: PayerBaseV2?) {
        // The title is enabled with no payer and for every payer except an account whose balance is
        // AccountBalanceSaving.
        binding.titleView.isEnabled =
            payer !is PayerBaseV2.Account || payer.balance !is AccountBalanceSaving
    }


    fun renderState(data: NetworkData<*>, function: () -> Unit) {
        // The list shows only once data holds a value; loadingError handles the other states, and
        // its retry runs function.
        binding.listContainer visibleIf (data is NetworkData.Value)
        binding.loadingError.bindState(data, onRetry = function)
    }




    /**
     * Replaces the behavior found at construction and registers bottomSheetCallback on the new
     * one.
     */
    fun setBottomSheetBehavior(behavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior = behavior
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }



    fun setupBottomSheet() {
        val openBeneficiaryEditActivity: () -> Unit = {
            BeneficiaryCreateEditActivity.start(binding.root.baseActivity)
        }

        binding.loadingError.clearBackground()

        postResizeHeight(binding.searchView, false, 1L)
        binding.searchView.setListener(onSearchQueryChanged)

        binding.emptyBeneficiary.iconView.setOnClickListener {
            openBeneficiaryEditActivity()
        }

        binding.titleView.setOnClickListener {
            binding.titleView.baseActivity.analytics.logEvent(E.a(59978))
            openBeneficiaryEditActivity()
        }

        //initialize recyclerView
        val manager = ScrollSettableManager(binding.recyclerList.context).apply { setScrollEnabled(false) }
        // Scrolling starts off; onStateChanged turns it on for every state except STATE_COLLAPSED
        // and needs this manager to be in place for its cast.
        binding.recyclerList.layoutManager = manager



        //add tabs from Tabs enum, map text to Tab resource
        binding.tabLayout.removeAllTabs()
        // Each tab carries its Tabs value as its tag, which the selection listener reads back.
        // Tabs are added in enum order, so a tab's position equals its ordinal, which
        // showBeneficiaries relies on.
        Tabs.values().forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.resId).setTag(it))
        }

        // last selected tab, so that a tab change is reported only once
        var selectedTab = Tabs.values().first()
        binding.tabLayout onTabSelected { tab ->
            val tabType : Tabs = tab.tag as Tabs
            // Reselecting the current tab fires no callback or analytics event. This also covers
            // the first-tab selection during setup, because selectedTab already starts at the
            // first tab.
            if (selectedTab != tabType) {
                onTabChanged(tabType)
                binding.tabLayout.baseActivity.analytics.logEvent(
                    when (tabType) {
                        Tabs.ALL -> E.a(4956)
                        Tabs.BENEFICIARY -> E.a(4955)
                        Tabs.TEMPLATE -> E.a(4954)
                    }
                )
            }
            selectedTab = tabType
        }

        //select first tab
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))




        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)


    }


    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The caller hears every state first; the list then scrolls in every state except
                // collapsed, for example while dragging or expanded.
                onSheetStateChanged(newState)
                (binding.recyclerList.layoutManager as ScrollSettableManager).setScrollEnabled(newState != BottomSheetBehavior.STATE_COLLAPSED)
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.searchView.animateVisibility(false)

                        // On collapse the search text is set to E.a(22566), the keyboard is hidden
                        // and the list stops nested scrolling.
                        binding.searchView.setText(E.a(22566))
                        binding.root.baseActivity.hideKeyboard()
                        binding.recyclerList.isNestedScrollingEnabled = false
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.searchView.animateVisibility(true)
                        // Focus moves to the root and away from child views such as the search
                        // field, and then the keyboard is hidden.
                        binding.root.requestFocus()
                        binding.root.baseActivity.hideKeyboard()
                        binding.recyclerList.isNestedScrollingEnabled = true
                    }
                }
            }
        }

    fun showBeneficiaries(
        beneficiaries: List<PayeeBase>,
        onBeneficiarySelected: (PayeeBase) -> Unit
    ) {

        // The subtitle joins the select text, two E.a parts and the list size; with 3 payees, the
        // number 3 sits between the two parts.
        binding.subtitleView.text = binding.root.string(R.string.payment_form_select_beneficiary) + E.a(68708) + beneficiaries.size + E.a(68709)

        val selectedTabPosition = binding.tabLayout.getSelectedTabPosition()
        val isListEmpty = beneficiaries.isEmpty()
        // No search text means an empty list is a truly empty one, not a search with no hits.
        val noSearchBeneficiary = binding.searchView.text.isEmpty()

        // When the list is empty, these views are hidden and one of the empty views below is
        // shown.
        binding.recyclerList goneIf isListEmpty
        binding.contentLayout goneIf isListEmpty
        binding.loadingError.root goneIf isListEmpty

        // Exactly one empty view shows for an empty list. With no search text, the template
        // message shows at the TEMPLATE tab position and the beneficiary message at any other
        // position; with search text, emptyNew shows. For a non-empty list all three stay hidden.
        binding.emptyBeneficiary.root visibleIf (selectedTabPosition != Tabs.TEMPLATE.ordinal && isListEmpty && noSearchBeneficiary)
        binding.emptyTemplate.root visibleIf (selectedTabPosition == Tabs.TEMPLATE.ordinal && isListEmpty && noSearchBeneficiary)
        binding.emptyNew.root visibleIf (isListEmpty && !noSearchBeneficiary)
        if (isListEmpty) return




        // Each payee becomes one bound row. The avatar's initials and colour come from
        // displayNickname, and the account number is formatted only when isValidIban accepts it;
        // otherwise it is shown as it is.
        val sections = beneficiaries.map { item->

            createBindingItem( ItemBeneficiaryPickerBinding::inflate ) {
                val initials =  item.displayNickname.initials()
                it.valueView?.setText(initials)

                val bgTintList = ColorStateList.valueOf(initials.avatarColor())
                it.valueView?.setBackgroundTintList(bgTintList)
                it.nameView?.text=item.displayNickname
                it.detailView?.text =
                    if (item.accountNumber.isValidIban()) FormattingUtils.formatAccountNumber(item.accountNumber)
                    else item.accountNumber

                // Tapping the card passes this row's payee to onBeneficiarySelected.
                it.card?.setOnClickListener { onBeneficiarySelected(item) }
            }
        }

        binding.recyclerList.setItems(sections)


    }

    /**
     * Collapses the sheet and then makes it non-hideable, so it cannot be swiped out of view;
     * without a behavior nothing happens.
     */
    fun collapseBottomSheet() {
        bottomSheetBehavior?.run {
            setState(BottomSheetBehavior.STATE_COLLAPSED)
            isHideable = false
        }
    }

}
