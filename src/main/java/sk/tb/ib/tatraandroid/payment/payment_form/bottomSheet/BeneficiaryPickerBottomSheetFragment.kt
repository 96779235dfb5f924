/*
 * Shows a bottom-sheet dialog for picking a payee, listed by a view model that filters
 * beneficiaries by search text, tab and payer selection. The controller renders the list, and its
 * search and tab events are fed back into the view model. A tapped payee goes to onSelected before
 * the sheet dismisses. Once shown, the sheet is stretched to full height and expanded, and
 * dragging it to half-expanded closes it. A layout listener keeps the empty state and the list at
 * matching minimum heights.
 */
package sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.databinding.BottomSheetBeneficiaryPickerBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.payment.payment_form.PayerSelection
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.payee.type.PayeeBase

/**
 * payerSelection is pushed into the view model once the view exists, and onSelected receives the
 * tapped payee just before dismissal.
 */
class BeneficiaryPickerBottomSheetFragment(
  private val payerSelection: PayerSelection = PayerSelection.None,
  val onSelected: (PayeeBase) -> Unit = {}
) : BottomSheetFragment<BottomSheetBeneficiaryPickerBinding>() {

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): BottomSheetBeneficiaryPickerBinding {
    return BottomSheetBeneficiaryPickerBinding.inflate(inflater, container, false)
  }

  private lateinit var controller: BeneficiaryBottomSheetController

  private val viewModel: BeneficiariesViewModel by ViewModelDelegate(
    BeneficiariesViewModel::class) {
    BeneficiariesViewModel(it.appDataStore())
  }

  // Example: if the empty content is 300 tall, the list is 200 and neither is propped, the list
  // gets minimumHeight 300. If the taller view was itself propped, both minimums reset to 0 so
  // they can re-measure at natural size. Equal heights change nothing.
  private fun syncMinHeights(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // keeps the empty state and the list at the same minimum height,
    // so both result in the same perceived sheet height
    if(binding.emptyBeneficiary.contentLayout.height > binding.recyclerList.height){
      // A positive minHeight means this view was propped by an earlier pass, not sized by its
      // content.
      val propped = binding.emptyBeneficiary.contentLayout.minHeight > 0
      binding.emptyBeneficiary.contentLayout.minHeight = 0
      binding.recyclerList.minimumHeight = if (propped) 0 else binding.emptyBeneficiary.contentLayout.height
    }else if(binding.emptyBeneficiary.contentLayout.height < binding.recyclerList.height){
      val propped = binding.recyclerList.minimumHeight > 0
      binding.recyclerList.minimumHeight = 0
      binding.emptyBeneficiary.contentLayout.minHeight = if (propped) 0 else binding.recyclerList.height
    }
  }

  // Kept in a field so the same instance can be removed before being re-added, which avoids
  // duplicate listeners.
  private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
    syncMinHeights(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
  }

  private fun expandSheet(di: DialogInterface) {
    // expand the sheet to full height after being displayed
    val bottomSheet = (di as BottomSheetDialog).findViewById<View>(
      com.google.android.material.R.id.design_bottom_sheet
    ) as? FrameLayout
    // If the design sheet view is not found, the sheet keeps its default size and behavior.
    if (bottomSheet != null) {
      bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
      // Relies on controller having been set in onViewCreated before the show listener was
      // registered.
      controller.setBottomSheetBehavior(getBehavior())
      getBehavior().state = BottomSheetBehavior.STATE_EXPANDED
      // Removing first means repeated shows never register the callback twice.
      getBehavior().removeBottomSheetCallback(closeOnHalfExpandedBottomSheetCallback)
      getBehavior().addBottomSheetCallback(closeOnHalfExpandedBottomSheetCallback)
    }
  }

  private val closeOnHalfExpandedBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      when (newState) {
        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
          // Half-expanded is treated as a request to close.
          dialog?.dismiss()
        }
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.ModernBottomSheetTheme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Starts collapsed and is only expanded by expandSheet once the dialog is shown.
    getBehavior().state = BottomSheetBehavior.STATE_COLLAPSED

    controller = BeneficiaryBottomSheetController(
      binding,
      onSheetStateChanged = { },
      onSearchQueryChanged = { text -> viewModel.searchText.postValue(text) },
      onTabChanged = { tab -> viewModel.selectedTab.setValue(tab) },
    )

    // Set before observing, so the first filtered result already reflects the payer.
    viewModel.payerSelection.setValue(payerSelection)
    controller.updateSubmitEnabled(payerSelection.selectedPayer)
    controller.setupBottomSheet()

    viewModel.filteredBeneficiaries.observeData(this) { data ->
      binding.loadingError.bindState(data, onRetry = { viewModel.refresh() })
      binding.listContainer.visibleIf(data.isValue)
      when (data) {
        is NetworkData.Value -> {
          controller.showBeneficiaries(data.value) { selectedBeneficiary ->
            onSelected(selectedBeneficiary)
            dismiss()
          }
        }

        is NetworkData.Null -> {
          // No data has been loaded yet, so a fetch is requested; the result arrives through this
          // same observer.
          viewModel.refresh()
        }

        else -> Unit
      }
    }

    binding.root.removeOnLayoutChangeListener(layoutChangeListener)
    binding.root.addOnLayoutChangeListener(layoutChangeListener)
    dialog?.setOnShowListener { di ->
      expandSheet(di)
    }
  }
}
